// Stand-in for the Vungle mediation adapter's ad factory; a type only (no ads are loaded).
package factory

class VungleFactory
