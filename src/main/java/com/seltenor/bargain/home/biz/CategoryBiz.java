/*
 * Supplies category labels and icons. The labels come from a string-array resource read through
 * the stored Context, the icons from a fixed list of twelve mipmap ids, and finItems hands both to
 * the listener within the same call.
 */
package com.seltenor.bargain.home.biz;

import android.content.Context;

import com.seltenor.bargain.R;
import com.seltenor.bdl.home.biz.ICategoryBiz;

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
        // Entries are paired with the string array by index, and nothing checks that the resource
        // also holds twelve labels.
        return new int[]{R.mipmap.category_1,R.mipmap.category_2,R.mipmap.category_3,R.mipmap.category_4,R.mipmap.category_5,
                R.mipmap.category_6,R.mipmap.category_7,R.mipmap.category_8,R.mipmap.category_9,R.mipmap.category_10,R.mipmap.category_11,R.mipmap.category_12};
    }

    @Override
    public void finItems(OnFinishedListener listener) {
        listener.onFinish(getCategoryString(), getCategoryImage());
    }
}
