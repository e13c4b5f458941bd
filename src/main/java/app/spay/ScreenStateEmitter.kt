/*
 * Maps the store's current state to a screen mode and emits it. IdleState emits nothing.
 */
package app.spay

internal suspend fun emitScreenState(holder: ScreenStateHolder) {
    when (holder.stateStore.state) {
        IdleState -> {
        }

        is DenyState -> holder.screenModes.emit(ScreenMode.DENY_MODE)
        is DenyBlockState -> holder.screenModes.emit(ScreenMode.DENY_BLOCK_MODE)
        is OtpReviewState -> holder.screenModes.emit(ScreenMode.OTP_REVIEW_MODE)
        is ReviewHintState -> holder.screenModes.emit(ScreenMode.REVIEW_HINT_MODE)
    }
}
