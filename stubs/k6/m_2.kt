// Stand-in for the Pangle mediation adapter's rewarded ad: g is the callback that its events go
// to (null until the ad is loaded).
package k6

import com.google.android.gms.ads.mediation.MediationRewardedAdCallback

class m_2(@JvmField val g: MediationRewardedAdCallback?)
