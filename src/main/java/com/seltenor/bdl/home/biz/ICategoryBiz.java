/*
 * finItems delivers the name array and the resource-id array together through
 * OnFinishedListener.onFinish.
 */
package com.seltenor.bdl.home.biz;

public interface ICategoryBiz {
    interface OnFinishedListener {
        void onFinish(String[] names, int[] resIds);
    }

    void finItems(OnFinishedListener listener);

    String[] getCategoryString();
}
