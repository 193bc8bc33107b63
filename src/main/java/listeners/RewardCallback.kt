package listeners

/**
 * The callbacks of one shown rewarded ad: onRewarded when the reward is earned (through
 * PaidEventAdapter kind 9), onDismissed when the ad closes (through FullScreenListener kind 2).
 */
class RewardCallback(
    val onDismissed: (() -> Unit)?,
    val onRewarded: () -> Unit,
    val onFailure: (() -> Unit)?,
)
