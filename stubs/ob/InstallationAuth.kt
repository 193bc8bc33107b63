// Stand-in for Firebase Installations' auth token (renamed into ob).
package ob

class InstallationAuth(val token: String?)
