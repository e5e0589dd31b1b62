/*
 * Wraps FragmentManager transactions in static calls that set the fragment's arguments, begin a
 * transaction and store it in the shared currentTransaction. Each call then adds or replaces a
 * fragment in R.id.container or a caller-given container, may add a back stack entry, and commits
 * with commitAllowingStateLoss. Most methods catch any exception and pass it to
 * UiHelpers.appendExceptionAndReport instead of throwing, but addWithBackstack has no catch, so
 * its exceptions reach the caller. The overloads near the end forward to the main methods under
 * other names. The two pop methods undo back stack entries either scheduled or at once.
 */
package com.zaltelin.centralbank.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.zaltelin.CentralBank.R
import unnamed.UiHelpers

abstract class MyFragmentManager private constructor() {

    companion object {


        /**
         * Every method writes this field and overwrites it on each call, so it holds only the
         * latest transaction; reading it before any method has run throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var currentTransaction: FragmentTransaction

        /**
         * Adds with no back stack entry, so Back does not remove this fragment; it stacks over
         * whatever R.id.container already holds.
         */
        fun addFragment(fm: FragmentManager, fragment: Fragment, args: Bundle?) {
            try {
                // save everything in arguments as following
                try {
                    // Assigned even when args is null, which clears any earlier arguments; if
                    // setting arguments throws because the fragment's state is already saved, the
                    // exception is logged and the transaction still goes ahead.
                    fragment.arguments = args
                } catch (e: Exception) {
                    Utilities.printLog("CENT", "" + e.message)
                }

                currentTransaction = fm.beginTransaction()
                currentTransaction.add(R.id.container, fragment)
                // commitAllowingStateLoss schedules the transaction rather than running it, so the
                // count logged next in every method is the back stack size before this transaction
                // executes.
                currentTransaction.commitAllowingStateLoss()
                Utilities.printLog("CENT", "Fragment Count : " + fm.backStackEntryCount)

            } catch (e: Exception) {

                UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
            }

        }

        /**
         * Keeps the old fragment alive but hidden under the new one; popping this entry removes
         * the new fragment and shows the old one again.
         */
        fun addAndHideFragment(
            fm: FragmentManager,
            oldfragment: Fragment,
            newFragment: Fragment,
            containerTag: Int,
            args: Bundle?
        ) {
            try {

                // save everything in arguments as following
                try {
                    // Unlike addFragment, a null args leaves any existing arguments in place, and
                    // a failure here is swallowed without a log.
                    if (args != null)
                        newFragment.arguments = args
                } catch (e: Exception) {
                }

                currentTransaction = fm.beginTransaction()
                currentTransaction.add(containerTag, newFragment)
                currentTransaction.hide(oldfragment)
                // The entry is named after the old fragment's class, so popBackStack with that
                // class name can return to this point.
                currentTransaction.addToBackStack(oldfragment.javaClass.name)
                currentTransaction.commitAllowingStateLoss()
                Utilities.printLog("CENT", "Fragment Count : " + fm.backStackEntryCount)

            } catch (e: Exception) {
                UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
            }

        }

        /**
         * Replaces with a back stack entry, so Back brings the previous fragment back and plays
         * the right-slide pop animations.
         */
        fun replaceFragmentWithBackStack(
            fm: FragmentManager,
            fragment: Fragment,
            containerTag: Int,
            args: Bundle?
        ) {
            try {
                if (args != null)
                    try {
                        fragment.arguments = args
                    } catch (e: Exception) {
                        Utilities.printLog("CENT", "" + e.message)
                    }

                currentTransaction = fm.beginTransaction()
                // The arguments are enter, exit, popEnter and popExit: the left-slide pair plays
                // on this replace, and the right-slide pair plays when the entry is popped.
                currentTransaction.setCustomAnimations(
                    R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit
                )
                currentTransaction.replace(containerTag, fragment)
                // The entry has no name, so Back or popBackStack() can remove it, but a pop by
                // name cannot.
                currentTransaction.addToBackStack(null)

                currentTransaction.commitAllowingStateLoss()
                Utilities.printLog("CENT", "Fragment Count : " + fm.backStackEntryCount)

            } catch (e: Exception) {
                UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
            }

        }

        /**
         * Same as replaceFragmentWithBackStack except that the fragment gets the fixed tag
         * "Payee", so findFragmentByTag("Payee") returns it whatever fragment class was passed.
         */
        fun replaceFragmentWithTag(
            fm: FragmentManager,
            fragment: Fragment,
            containerTag: Int,
            args: Bundle?
        ) {
            try {
                if (args != null)
                    try {
                        fragment.arguments = args
                    } catch (e: Exception) {
                        Utilities.printLog("CENT", "" + e.message)
                    }

                currentTransaction = fm.beginTransaction()
                currentTransaction.setCustomAnimations(
                    R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit
                )
                currentTransaction.replace(containerTag, fragment, "Payee")
                currentTransaction.addToBackStack(null)
                currentTransaction.commitAllowingStateLoss()
                Utilities.printLog("CENT", "Fragment Count : " + fm.backStackEntryCount)

            } catch (e: Exception) {
                UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
            }

        }

        /**
         * Replaces in R.id.container with a back stack entry and no custom animations.
         */
        fun replaceFragmentInContainer(fm: FragmentManager, fragment: Fragment, args: Bundle?) {
            try {
                if (args != null)
                    try {
                        fragment.arguments = args
                    } catch (e: Exception) {
                        Utilities.printLog("CENT", "" + e.message)
                    }

                currentTransaction = fm.beginTransaction()
                currentTransaction.replace(R.id.container, fragment)
                currentTransaction.addToBackStack(null)
                currentTransaction.commitAllowingStateLoss()
                Utilities.printLog("CENT", "Fragment Count : " + fm.backStackEntryCount)

            } catch (e: Exception) {
                UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
            }

        }

        /**
         * Replaces with animations but no back stack entry, so Back does not return to the
         * replaced fragment and the pop animations set here never play.
         */
        fun replaceFragmentAnimated(fm: FragmentManager, fragment: Fragment, args: Bundle?) {
            try {
                if (args != null)
                    try {
                        fragment.arguments = args
                    } catch (e: Exception) {
                        Utilities.printLog("CENT", "" + e.message)
                    }

                currentTransaction = fm.beginTransaction()
                currentTransaction.setCustomAnimations(
                    R.anim.fragment_slide_left_enter,
                    R.anim.fragment_slide_left_exit,
                    R.anim.fragment_slide_right_enter,
                    R.anim.fragment_slide_right_exit
                )
                currentTransaction.replace(R.id.container, fragment)
                currentTransaction.commitAllowingStateLoss()
                Utilities.printLog("CENT", "Fragment Count : " + fm.backStackEntryCount)

            } catch (e: Exception) {
                UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
            }

        }

        // The callers' other names for the transactions above.
        fun loadFragment(fm: FragmentManager, fragment: Fragment, containerTag: Int, args: Bundle?) =
            replaceFragmentWithBackStack(fm, fragment, containerTag, args)

        /**
         * Kotlin picks this overload when two fragments are passed; it hides the old fragment and
         * does not replace it.
         */
        fun loadFragment(fm: FragmentManager, oldFragment: Fragment, newFragment: Fragment, containerTag: Int, args: Bundle?) =
            addAndHideFragment(fm, oldFragment, newFragment, containerTag, args)

        /**
         * Despite the name, this adds the new fragment and hides the old one, the same as the
         * overload above.
         */
        fun replaceFragment(fm: FragmentManager, oldFragment: Fragment, newFragment: Fragment, containerTag: Int, args: Bundle?) =
            addAndHideFragment(fm, oldFragment, newFragment, containerTag, args)

        fun showFragment(fm: FragmentManager, fragment: Fragment, containerTag: Int, args: Bundle?) =
            replaceFragmentWithBackStack(fm, fragment, containerTag, args)

        fun startNewFragment(fm: FragmentManager, fragment: Fragment, args: Bundle?) =
            replaceFragmentInContainer(fm, fragment, args)

        /** Adds on top of the container with a back stack entry, so Back removes it again. */
        fun addWithBackstack(fm: FragmentManager, fragment: Fragment, containerTag: Int, args: Bundle?) {
            // Nothing here is wrapped in try, so a failure reaches the caller and is not reported.
            if (args != null) fragment.arguments = args
            currentTransaction = fm.beginTransaction()
            currentTransaction.add(containerTag, fragment)
            currentTransaction.addToBackStack(null)
            currentTransaction.commitAllowingStateLoss()
        }

        /**
         * A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry; the pop is
         * scheduled and has not happened when this returns.
         */
        fun popBackStack(fm: FragmentManager) {
            try {
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (e: Exception) {
                UiHelpers.appendExceptionAndReport(e,StringBuilder(""),"CENT")
            }

        }

        /**
         * Pops only the top entry and runs pending transactions before returning; the Boolean
         * saying whether anything was popped is dropped, and exceptions are printed but not
         * reported.
         */
        fun popBackStackImmediately(fm: FragmentManager) {
            try {
                fm.popBackStackImmediate()
            } catch (e: Exception) {
                try {
                    e.printStackTrace()
                } catch (e1: Exception) {
                    e1.printStackTrace()
                }

            }

        }

    }
}
