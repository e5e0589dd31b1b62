/*
 * Ends the current step in one of two ways, depending on AppSession.activeMandate. If it is set,
 * the runnable hands the fragment's response string back to the activity's caller under the
 * "response" extra with RESULT_OK, then finishes the activity. If it is null, it pops the fragment
 * back stack.
 */
package com.zaltelin.centralbankupi.UPIFragments.accounts;

import android.content.Intent;
import android.util.Log;

import com.zaltelin.centralbankupi.Utils.FragmentNavigator;
import com.zaltelin.centralbankupi.session.AppSession;

class PostedMpinRunnable implements Runnable {
    public final DelayedPostClickListener listener;

    public PostedMpinRunnable(DelayedPostClickListener listener) {
        this.listener=listener;
    }

    @Override
    public final void run() {
        if(AppSession.activeMandate!=null) {
            Intent intent=new Intent();
            intent.putExtra("response", listener.fragment.response);
            try {
                Log.d("NPCI", "Response Intent : " + listener.fragment.response);
            } catch (Exception e) {
            }
            // setResult comes before finish so that the result is delivered when the activity
            // closes.
            listener.fragment.getActivity().setResult(android.app.Activity.RESULT_OK, intent);
            listener.fragment.getActivity().finish();
        }else{
            FragmentNavigator.popBackStack(listener.fragment.getFragmentManager());
        }
    }
}
