/*
 * Shows the shopping cart as a pull-to-refresh list backed by ShopAdapter, with totals in a bottom
 * bar and a pay button. ShopPresenter loads the cart, deletes items and saves quantities, and
 * reports back through IShopView. Whenever quantities change or items are removed, setBottomData
 * rewrites the totals and reports the item count to the host activity through
 * OnChangCartNumberListener. Quantities edited in the list are sent to the presenter when the
 * fragment pauses or is hidden.
 */
package com.seltenor.bargain.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.gc.materialdesign.widgets.Dialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseFragment;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bargain.shop.activity.PayActivity;
import com.seltenor.bargain.shop.adapter.ShopAdapter;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.shop.presenter.IShopPresenter;
import com.seltenor.bdl.shop.presenter.ShopPresenter;
import com.seltenor.bdl.shop.view.IShopView;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.utils.ColorString;

import java.util.List;

/**
 * 购物车
 */

public class ShopFragment extends BaseFragment implements OnItemClickListener,IShopView,View.OnClickListener{
    @Bind(R.id.tv_goods_all)
    TextView tvGoodsAll;
    @Bind(R.id.tv_money_all)
    TextView tvMoneyAll;
    @Bind(R.id.recy_shop)
    XRecyclerView recyShop;
    @BindString(R.string.main_shop)
    String title;

    private ShopAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private Dialog dialog;

    /**
     * Set from getTag() in initTitle, and decides how the title bar is built.
     */
    private String fragmentTAG = "";//根据当前fragment的tag去区分标题
    private OnChangCartNumberListener onChangCartNumberListener;
    private IShopPresenter presenter;

    /**
     * Implemented by the host activity to receive the cart item count after every change.
     */
    public interface OnChangCartNumberListener{
        void onChangeNumber(int number);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface leaves the listener null, and changeNumber
        // checks for that.
        try {
            onChangCartNumberListener = (OnChangCartNumberListener) context;
        }catch (ClassCastException e){
            e.printStackTrace();
        }
    }

    @Override
    public int setContent() {
        return R.layout.fragment_shop;
    }

    @Override
    public void onCreate() {
        initAdapter();
        presenter = new ShopPresenter(this);
        presenter.getCartList(0);
    }

    private void initAdapter(){
        adapter = new ShopAdapter(getActivity());
        manager = new LinearLayoutManager(getActivity());
        recyShop.setAdapter(adapter);
        recyShop.setLayoutManager(manager);
        recyShop.setLoadingMoreProgressStyle(25);
        recyShop.setRefreshProgressStyle(25);
        recyShop.setArrowImageView(R.mipmap.refresh);
        // Pull-down refresh is the only loading gesture; load-more is disabled and its callback is
        // empty.
        recyShop.setLoadingMoreEnabled(false);
        recyShop.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the cart with flag 1, while the first load in onCreate uses 0.
                presenter.getCartList(1);
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.setmListener(this);
        //购物车商品数量变化
        adapter.setOnChangeCountListener(new ShopAdapter.OnChangeCountListener() {
            @Override
            public void onChangeFinish() {
                setBottomData();
            }
        });
    }

    /**
     * Sends adapter.getSize() to the host and shows it in the count text, with adapter.getCount()
     * as the money total. The ranges skip the fixed one-character prefix and three-character
     * suffix of the count text, and the two-character prefix and one-character suffix of the money
     * text. With 12 items the count text has 6 characters, so the range 1 to 3 covers "12".
     */
    private void setBottomData(){
        changeNumber(adapter.getSize());
        String str_number = "\u5171" + adapter.getSize() + "\u4ef6\u5546\u54c1";
        String str_money = "\u5408\u8ba1" + adapter.getCount() + "\u5143";
        tvGoodsAll.setText(ColorString.getRedColorString(str_number, 1, str_number.length() - 3));
        tvMoneyAll.setText(ColorString.getRedColorString(str_money, 2, str_money.length() - 1));
    }

    @Override
    public void initTitle() {
        // A tag of "now" gets the title plus a left-button listener that finishes the activity.
        // Any other non-empty tag leaves the title bar unchanged. No tag sets the title and left
        // image resource 0.
        fragmentTAG = getTag();
        if (!TextUtils.isEmpty(fragmentTAG)) {
            if (fragmentTAG.equals("now")) {
                mTitleBuilder.setTitleText(title).setLeftListener(this);
            }
        } else {
            mTitleBuilder.setLeftImage(0).setTitleText(title);
        }
    }

    @OnClick(R.id.btn_pay)
    public void onClick() {
        // Paying needs a logged-in user (id not -1) and a non-empty cart; otherwise the user goes
        // to login or sees a message.
        if (MyApplication.user.getId() == -1) {
            toActivity(LoginActivity.class);
        } else if (adapter.getData().size() == 0) {
            showMessageS("\u8d2d\u7269\u8f66\u4e3a\u7a7a");
        } else {
            toActivity(PayActivity.class);
        }
    }

    /**
     * The accept button asks the presenter to delete the item for the current user. The row leaves
     * the adapter only later, in deleteSuccess, using the same position.
     */
    private void showDeleteDialog(final int position) {
        dialog = new Dialog(getActivity(), "\u63d0\u793a", "\u786e\u8ba4\u5220\u9664\u8be5\u5546\u54c1\u5417\uff1f");
        dialog.addCancelButton("\u53d6\u6d88");
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.deleteCartGoods(MyApplication.user.getId(),adapter.getData().get(position).getGoods_id(),position);
            }
        });
        dialog.show();
        dialog.getButtonAccept().setText("\u786e\u8ba4");
    }

    @Override
    public void onItemClick(View v, int position) {
        // The reported position is one higher than the data index, so position 1 addresses element
        // 0. All four actions use the adjusted index.
        position--;
        Log.d("TAG", "position:" + position);
        switch (v.getId()) {
            case R.id.tv_delete:
                showDeleteDialog(position);
                break;
            case R.id.tv_reduce:
                adapter.reduceNumber(position);
                break;
            case R.id.tv_add:
                adapter.addNumber(position);
                break;
            case R.id.tv_tail:
                adapter.tail(position);
                break;
        }
    }

    @Override
    public void setShopAdapterData(List<CartBean> data) {
        adapter.setData(data);
    }

    @Override
    public void deleteSuccess(int position) {
        // Removes the row, then refreshes the totals and the host's count.
        adapter.removeData(position);
        setBottomData();
    }

    @Override
    public void refreshComplete() {
         if (recyShop != null){
             recyShop.refreshComplete();
         }
    }

    @Override
    public void clearAdapter() {
        // Empties the list and resets the totals to match the empty cart.
        adapter.clearData();
        setBottomData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only logged-in users reload the cart on resume.
        if (MyApplication.user.getId() != -1){
            presenter.getCartList(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment reloads the cart. Hiding it pushes each item's current quantity to
        // the presenter, one call per item.
        if(!hidden){
            presenter.getCartList(1);
        }else {
            if (adapter.getData().size() != 0) {
                for (CartBean cart : adapter.getData()) {
                    presenter.updateBuyNum(cart.getGoods_id(),cart.getBuy_num());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The same per-item quantity save as on hiding, so edits reach the presenter whenever the
        // fragment pauses.
        if (adapter.getData().size() != 0) {
            for (CartBean cart : adapter.getData()) {
               presenter.updateBuyNum(cart.getGoods_id(),cart.getBuy_num());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left button is handled here; initTitle wires it for the "now" tag.
        if (v.getId() == R.id.iv_left) {
            getActivity().finish();
        }
    }

    private void changeNumber(int number) {
        if (onChangCartNumberListener != null) {
            onChangCartNumberListener.onChangeNumber(number);
        }
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void hideEmptyView() {
    }
}
