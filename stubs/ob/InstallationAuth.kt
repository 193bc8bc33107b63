// Stand-in for Firebase Installations' auth token.
package ob

class InstallationAuth(val token: String?)
