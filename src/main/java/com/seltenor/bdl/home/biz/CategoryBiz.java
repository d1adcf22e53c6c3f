/*
 * Supplies category names from the string-array resource R.array.category and a fixed set of
 * twelve mipmap resource ids, and hands both to an OnFinishedListener in one synchronous call.
 */
package com.seltenor.bdl.home.biz;

import android.content.Context;

import com.seltenor.bdl.R;

public class CategoryBiz implements ICategoryBiz {
    private Context context;

    public CategoryBiz(Context context) {
        this.context = context;
    }

    @Override
    public String[] getCategoryString() {
        return context.getResources().getStringArray(R.array.category);
    }

    private int[] getCategoryImage() {
        // Built anew on each call; entry i pairs with name i only by position, and nothing checks
        // that the resource holds twelve names.
        int[] categoryImage = {R.mipmap.category_1, R.mipmap.category_2, R.mipmap.category_3, R.mipmap
                .category_4,R.mipmap.category_5, R.mipmap.category_6, R.mipmap.category_7, R.mipmap
                .category_8,R.mipmap.category_9, R.mipmap.category_10, R.mipmap.category_11, R.mipmap
                .category_12};
        return categoryImage;
    }

    @Override
    public void finItems(OnFinishedListener listener) {
        listener.onFinish(getCategoryString(),getCategoryImage());
    }
}
