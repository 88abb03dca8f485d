/*
 * Wraps NavController.navigate so that all calls share one NavOptions shape: slide animations,
 * right-to-left by default going forward and the reverse on pop, plus an optional popUpTo. The
 * three overloads differ only in the type of target (destination id, generated directions,
 * deep-link Uri), so a change to the defaults or options must be made in all three.
 * isExistInBackStack tells whether a destination id is on the back stack by catching the exception
 * getBackStackEntry throws when it is not.
 */
package com.example.smartswitch.utill.extensionfunction

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.navOptions
import com.example.smartswitch.R

/**
 * Navigates to a destination or action id, sliding in from the right by default. popUpTo is added
 * only when mPopTo is non-null, so a null leaves the back stack untouched and mInclusive has no
 * effect.
 */
fun NavController.navigateById(
    action: Int,
    mPopTo: Int? = null,
    mInclusive: Boolean = false,
    enterAnim: Int = R.anim.slide_in_right,
    exitAnim: Int = R.anim.slide_out_left,
    popEnterAnim: Int = R.anim.slide_in_left,
    popExitAnim: Int = R.anim.slide_out_right,
) {
    // Null arguments mean the destination receives only its default argument values.
    navigate(action, null, navOptions {
        anim {
            enter = enterAnim
            exit = exitAnim
            popEnter = popEnterAnim
            popExit = popExitAnim
        }
        // With mInclusive true, the mPopTo destination itself is also popped, not just the entries
        // above it.
        mPopTo?.let { popUpTo(mPopTo){inclusive = mInclusive} }
    })
}

/**
 * Same options as navigateById, for generated NavDirections.
 */
fun NavController.navigateByAction(
    action: NavDirections,
    mPopTo: Int? = null,
    mInclusive: Boolean = false,
    enterAnim: Int = R.anim.slide_in_right,
    exitAnim: Int = R.anim.slide_out_left,
    popEnterAnim: Int = R.anim.slide_in_left,
    popExitAnim: Int = R.anim.slide_out_right,
){
    // The arguments travel inside the NavDirections object itself.
    navigate(action, navOptions {
        anim {
            enter = enterAnim
            exit = exitAnim
            popEnter = popEnterAnim
            popExit = popExitAnim
        }
        mPopTo?.let { popUpTo(mPopTo){inclusive = mInclusive} }
    })
}
/**
 * Same options, for a deep-link Uri that must match a destination in the graph.
 */
fun NavController.navigateByUri(
    action: Uri,
    mPopTo: Int? = null,
    mInclusive: Boolean = false,
    enterAnim: Int = R.anim.slide_in_right,
    exitAnim: Int = R.anim.slide_out_left,
    popEnterAnim: Int = R.anim.slide_in_left,
    popExitAnim: Int = R.anim.slide_out_right,
){
    navigate(action, navOptions {
        anim {
            enter = enterAnim
            exit = exitAnim
            popEnter = popEnterAnim
            popExit = popExitAnim
        }
        mPopTo?.let { popUpTo(mPopTo){inclusive = mInclusive} }
    })
}

/**
 * True when the destination with this id is on the controller's back stack.
 */
fun Int.isExistInBackStack(navController: NavController): Boolean = try {
    // The returned entry is not used; the call serves only as a test. With several entries of the
    // same id, any one of them counts, and only IllegalArgumentException is treated as absent.
    navController.getBackStackEntry(this)
    true
} catch (e: IllegalArgumentException) {
    false
}
