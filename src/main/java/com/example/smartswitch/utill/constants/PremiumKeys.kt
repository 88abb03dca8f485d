/*
 * String keys for an ad-free subscription product and its two base offers, one monthly and one
 * weekly.
 */
package com.example.smartswitch.utill.constants

const val ADS_FREE_PREMIUM_SUBSCRIPTION_KEY = "monthly_product"

const val ADS_FREE_PREMIUM_SUBSCRIPTION_BASE_OFFER1_KEY = "monthly-plan"

const val ADS_FREE_PREMIUM_SUBSCRIPTION_BASE_OFFER2_KEY = "weekly-plan"
