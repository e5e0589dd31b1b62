/*
 * Stops the parent container from taking over a touch gesture that lands on one of several form
 * text fields, until the finger is lifted. Each instance is tied to one field id through its
 * variant. onTouch compares the touched view's id with that id, and on a match it turns off
 * interception on the parent for the rest of the gesture.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zaltelin.CentralBank.R;

public final class NomineeTouchListener implements View.OnTouchListener {
    /**
     * Values 0 to 12 each have their own case, and any other value falls to the default case,
     * which checks edt_guard_name.
     */
    public final int variant;

    public NomineeTouchListener(int variant) {
        this.variant = variant;
    }

    /**
     * Called for each event of a gesture on the view this listener is attached to, and acts only
     * when that view's id matches the variant's field.
     */
    public final boolean onTouch(View vItmParm, MotionEvent mtParm) {
        // Variants 0, 6 and 8 check edt_nominee_add. Variants 1, 7 and 9 check edt_guard_name_add.
        // Variants 3, 5, 11 and the default check edt_guard_name. Variants 4, 10 and 12 check
        // edt_nomi_address, and only variant 2 checks edt_address.
        switch (this.variant) {
            case 0:
                // If the id does not match, the event passes through with no change to
                // interception.
                if(vItmParm.getId() == R.id.edt_nominee_add) {
                    // This runs on every event, the first down included, so the parent cannot
                    // intercept later moves while the finger stays on the field. The request goes
                    // to the direct parent, which by default passes it further up the hierarchy.
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    // Masking with 255 (ACTION_MASK) removes the pointer-index bits, and 1 is
                    // ACTION_UP. For example, action 1 gives 1 and releases the lock, while a move
                    // (2) keeps it.
                    if((mtParm.getAction() & 255) == 1) {
                        // Hands interception back to the parent once the finger lifts.
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 1:
                if(vItmParm.getId() == R.id.edt_guard_name_add) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 2:
                if(vItmParm.getId() == R.id.edt_address) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 3:
                if(vItmParm.getId() == R.id.edt_guard_name) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 4:
                if(vItmParm.getId() == R.id.edt_nomi_address) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 5:
                if(vItmParm.getId() == R.id.edt_guard_name) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 6:
                if(vItmParm.getId() == R.id.edt_nominee_add) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 7:
                if(vItmParm.getId() == R.id.edt_guard_name_add) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 8:
                if(vItmParm.getId() == R.id.edt_nominee_add) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 9:
                if(vItmParm.getId() == R.id.edt_guard_name_add) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 10:
                if(vItmParm.getId() == R.id.edt_nomi_address) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 11:
                if(vItmParm.getId() == R.id.edt_guard_name) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case 12:
                if(vItmParm.getId() == R.id.edt_nomi_address) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            default:
                if(vItmParm.getId() == R.id.edt_guard_name) {
                    vItmParm.getParent().requestDisallowInterceptTouchEvent(true);
                    if((mtParm.getAction() & 255) == 1) {
                        vItmParm.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
        }
        // Returning false leaves the event unconsumed, so the view's own onTouchEvent still
        // handles it.
        return false;
    }
}
