/*
 * Keeps ApplyProductFragment's branchList in step with seven product checkboxes. Checking a box
 * appends that checkbox's label text, and unchecking removes it. Modes 0 to 5 map to cbPpf, cbNps,
 * cbLocker, cbInsurance, cbMutualfund and cbDematAcc in that order, and any other mode maps to
 * cbAccForCreditExplore. Every branch does nothing while branchSelected is true, and the list is
 * created on the first check that arrives while it is null.
 */
package app.ui

import android.widget.CompoundButton
import com.zaltelin.centralbank.vas.fragments.ApplyProductFragment

/**
 * The label is read from binding according to mode, not from buttonView. The mode must therefore
 * match the checkbox the listener is attached to, or the wrong text is added or removed.
 */
class ApplyProductCheckListener(val fragment: ApplyProductFragment, val mode: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                with(fragment) {
                    // Changes arriving while branchSelected is true are ignored. branchList then
                    // no longer reflects which boxes are checked.
                    if (!branchSelected) {
                        if (isChecked) {

                            // branchList starts out null. Both arms add the same label, and the
                            // first arm also creates the list.
                            if (branchList == null) {
                                branchList = ArrayList()
                                // add does not check for an existing entry, so a repeated checked
                                // event appends the same label a second time.
                                branchList!!.add(binding!!.cbPpf.text.toString())
                            } else {
                                branchList!!.add(binding!!.cbPpf.text.toString())
                            }
                        } else {
                            // Relies on an earlier check having created branchList, because the !!
                            // throws on null. ArrayList.remove(Object) deletes only the first
                            // matching entry, so one copy of a duplicated label would remain.
                            branchList!!.remove(binding!!.cbPpf.text.toString())
                        }
                    }

                }
            }
            // Modes 1 to 5 repeat the mode 0 steps and differ only in which checkbox's text they
            // add or remove.
            1 -> {
                with(fragment) {
                    if (!branchSelected) {
                        if (isChecked) {

                            if (branchList == null) {
                                branchList = ArrayList()
                                branchList!!.add(binding!!.cbNps.text.toString())
                            } else {
                                branchList!!.add(binding!!.cbNps.text.toString())
                            }
                        } else {
                            branchList!!.remove(binding!!.cbNps.text.toString())
                        }
                    }

                }
            }
            2 -> {
                with(fragment) {
                    if (!branchSelected) {
                        if (isChecked) {

                            if (branchList == null) {
                                branchList = ArrayList()
                                branchList!!.add(binding!!.cbLocker.text.toString())
                            } else {
                                branchList!!.add(binding!!.cbLocker.text.toString())
                            }
                        } else {
                            branchList!!.remove(binding!!.cbLocker.text.toString())
                        }
                    }
                }
            }

            3 -> {
                with(fragment) {
                    if (!branchSelected) {
                        if (isChecked) {

                            if (branchList == null) {
                                branchList = ArrayList()
                                branchList!!.add(binding!!.cbInsurance.text.toString())
                            } else {
                                branchList!!.add(binding!!.cbInsurance.text.toString())
                            }
                        } else {
                            branchList!!.remove(binding!!.cbInsurance.text.toString())
                        }
                    }
                }
            }

            4 -> {
                with(fragment) {
                    if (!branchSelected) {
                        if (isChecked) {

                            if (branchList == null) {
                                branchList = ArrayList()
                                branchList!!.add(binding!!.cbMutualfund.text.toString())
                            } else {
                                branchList!!.add(binding!!.cbMutualfund.text.toString())
                            }
                        } else {
                            branchList!!.remove(binding!!.cbMutualfund.text.toString())
                        }
                    }
                }
            }

            5 -> {
                with(fragment) {
                    if (!branchSelected) {
                        if (isChecked) {

                            if (branchList == null) {
                                branchList = ArrayList()
                                branchList!!.add(binding!!.cbDematAcc.text.toString())
                            } else {
                                branchList!!.add(binding!!.cbDematAcc.text.toString())
                            }
                        } else {
                            branchList!!.remove(binding!!.cbDematAcc.text.toString())
                        }
                    }
                }
            }

            else -> {
                // Catches every mode outside 0 to 5, including negative values, and uses
                // cbAccForCreditExplore.
                with(fragment) {
                    if (!branchSelected) {
                        if (isChecked) {

                            if (branchList == null) {
                                branchList = ArrayList()
                                branchList!!.add(binding!!.cbAccForCreditExplore.text.toString())
                            } else {
                                branchList!!.add(binding!!.cbAccForCreditExplore.text.toString())
                            }
                        } else {
                            branchList!!.remove(binding!!.cbAccForCreditExplore.text.toString())
                        }
                    }
                }
            }
        }
    }

}
