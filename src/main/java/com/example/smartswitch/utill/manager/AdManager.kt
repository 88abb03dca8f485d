package com.example.smartswitch.utill.manager

import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

val inter_retry_timer = 1.minutes
val exit_native_retry_timer = 2.minutes
/**
 * Same length as one minute, written in seconds.
 */
val sendOrRece_state_shown_native_ad_refersh_timer = 60.seconds
val reward_ad_retry_timer = 1.minutes
