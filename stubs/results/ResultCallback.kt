// Stand-in for a Vungle ads SDK type (the bidder-token result callback) that DeferredTask
// kind 12 hands on to the SDK; the stand-in SDK bids nothing, so it declares no member.
package results

interface ResultCallback
