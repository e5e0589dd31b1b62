package com.pelrolia.cboi.common.activity;

import com.pelrolia.cboi.common.model.CommonModelInterface;

/**
 * A BaseActivity that also takes the SDK common interface type and adds nothing.
 */
public class CboiLaunchActivity extends BaseActivity implements CommonModelInterface.SDKCommonInterface {

}
