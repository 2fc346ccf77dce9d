/*
 * Lists three onboarding pages, each constant carrying the layout resource its page uses.
 */
package com.player.alena.youtubeforbaby;

public enum ModelObject {

    RED(R.layout.view_onboarding1),
    BLUE(R.layout.view_onboarding2),
    GREEN(R.layout.view_onboarding3);

    private int mLayoutResId;

    ModelObject(int layoutResId) {
        mLayoutResId = layoutResId;
    }

    public int getLayoutResId() {
        return mLayoutResId;
    }

}
