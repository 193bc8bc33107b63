// Stand-in for a Vungle ads SDK type (the placement that DeferredTask kind 8 hands on to
// the SDK); the stand-in SDK places no ads, so it declares no member.
package common

class Dependency
