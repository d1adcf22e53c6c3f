/*
 * Declares an activity that adds nothing to WXCallbackActivity, so all of its callback handling is
 * inherited.
 */
package com.seltenor.bdl.home.activity.share;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
