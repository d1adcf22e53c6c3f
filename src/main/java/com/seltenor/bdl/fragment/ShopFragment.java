/*
 * Shows the shopping cart in an XRecyclerView. An IShopPresenter loads it and answers through the
 * IShopView callbacks. Row clicks come back through onItemClick to delete an item, change its
 * quantity or toggle an option. Each change recomputes the footer totals and tells the host
 * activity the new item count through OnChangCartNumberListener. Quantities edited on screen are
 * sent to the presenter whenever the fragment pauses or is hidden. The cart is reloaded when it is
 * shown again, or on resume if a user is logged in.
 */
package com.seltenor.bdl.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.gc.materialdesign.widgets.Dialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseFragment;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.shop.activity.PayActivity;
import com.seltenor.bdl.shop.adapter.ShopAdapter;
import com.seltenor.bdl.shop.bean.CartBean;
import com.seltenor.bdl.shop.presenter.IShopPresenter;
import com.seltenor.bdl.shop.presenter.ShopPresenter;
import com.seltenor.bdl.shop.view.IShopView;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.utils.ColorString;

import java.util.List;

/**
 * 商城购物车
 */
public class ShopFragment extends BaseFragment implements OnItemClickListener , IShopView ,View.OnClickListener{
    private ShopAdapter adapter;
    @Bind(R.id.recy_shop)
    XRecyclerView recyShop;
    private RecyclerView.LayoutManager manager;

    @Bind(R.id.tv_goods_all)
    TextView tvGoodsAll;
    @Bind(R.id.tv_money_all)
    TextView tvMoneyAll;

    @Bind(R.id.llay_shop_content)
    LinearLayout llayShopContent;
    @Bind(R.id.rlay_shop_empty)
    RelativeLayout rlayShopEmpty;
    @BindString(R.string.main_shop)
    String title;

    private IShopPresenter presenter;

    //删除的对话框
    private Dialog dialog;

    private String fragmentTAG="";
    /**
     * The host activity, set only if it implements the interface; otherwise it stays null and
     * count changes are not reported.
     */
    private OnChangCartNumberListener onChangCartNumberListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try{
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


    private void initAdapter() {
        adapter = new ShopAdapter(getActivity());
        manager = new LinearLayoutManager(getActivity());
        recyShop.setAdapter(adapter);
        recyShop.setLayoutManager(manager);
        recyShop.setLoadingMoreProgressStyle(25);
        recyShop.setRefreshProgressStyle(25);
        recyShop.setArrowImageView(R.mipmap.refresh);
        // Only pull-to-refresh is used; the cart loads as one list, so load-more is off and its
        // callback is empty.
        recyShop.setLoadingMoreEnabled(false);
        recyShop.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                presenter.getCartList(1);
            }

            @Override
            public void onLoadMore() {

            }
        });

        adapter.setmListener(this);

        adapter.setOnChangeCountListener(new ShopAdapter.OnChangeCountListener() {
            @Override
            public void onChangeFinish() {
                setBottomData();
            }
        });
    }

    private void setBottomData(){
        // An answer that comes after the views were unbound (the screen closed) shows nothing.
        if(tvGoodsAll == null){
            return;
        }
        // The summary texts are built with the count and total inserted. For 12 items, "共12件商品" is
        // 6 characters long, and the indexes 1 and 3 bracket "12". For a total of 35, "合计35元"
        // gives 2 and 4, bracketing "35".
        changeNumber(adapter.getSize());
        String str_number = "共" + adapter.getSize() + "件商品";
        String str_money = "合计"+ adapter.getCount()+"元";
        tvGoodsAll.setText(ColorString.getRedColorString(str_number, 1, str_number.length() - 3));
        tvMoneyAll.setText(ColorString.getRedColorString(str_money, 2, str_money.length() - 1));
    }

    @Override
    public void initTitle() {

        // Tag "now" gives the title and a back listener, and an empty tag hides the left image.
        // Any other tag sets nothing here.
        fragmentTAG = getTag();
        if(!TextUtils.isEmpty(fragmentTAG)){
            if(fragmentTAG.equals("now")){
                mTitleBuilder.setTitleText(title).setLeftListener(this);
            }
        }else{
            mTitleBuilder.setLeftImage(0).setTitleText(title);
        }

    }

    @OnClick(R.id.tv_pay)
    public void onClick() {

        // The user must be logged in (id not -1), and the cart must be non-empty with a non-zero
        // total, before PayActivity opens.
        if(MyApplication.user.getId() == -1){
            toActivity(LoginActivity.class);
        }else{
            if(adapter.getData().size() == 0){
                showMessageS("购物车为空");
            }else if(adapter.getCount() == 0){
                showMessageS("金额不能为零");
            }else{
                toActivity(PayActivity.class);
            }
        }

    }

    /**
     * 显示删除的对话框
     */
    private void showDeleteDialog(final int position) {
        dialog = new Dialog(getActivity(),"提示","确认删除该商品吗？");
        dialog.addCancelButton("取消");
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is sent with the request so that deleteSuccess removes the same
                // row.
                presenter.deleteCartGoods(MyApplication.user.getId(),
                        adapter.getData().get(position).getGoods_id(), position);
            }
        });
        dialog.show();
        dialog.getButtonAccept().setText("确认");
    }

    @Override
    public void onItemClick(View v, int position) {
        // The click position is shifted down by one before the data is indexed, so position 1 acts
        // on item 0.
        int i = position -1;
        Log.d("TAG","position:"+i);
        switch (v.getId()){
            case R.id.tv_delete: // 删除
                showDeleteDialog(i);
                break;
            case R.id.tv_reduce: // 减
                adapter.reduceNumber(i);
                break;
            case R.id.tv_add: // 加
                adapter.addNumber(i);
                break;
            case R.id.tv_tail: // 选项
                adapter.tail(i);
                break;
        }
    }

    @Override
    public void setShopAdapterData(List<CartBean> data) {
        adapter.setData(data);
    }

    @Override
    public void deleteSuccess(int position) {
        // After removing the row, the totals are recomputed; if the cart is now empty, the empty
        // view replaces the content.
        adapter.removeData(position);
        setBottomData();
        if(adapter.getData().size() == 0){
            showEmptyView();
        }
    }

    @Override
    public void refreshComplete() {
        if(recyShop != null){
            recyShop.refreshComplete();
        }
    }

    @Override
    public void clearAdapter() {
        // The totals are recomputed so the footer and the host's count match the now-empty cart.
        adapter.clearData();
        setBottomData();
    }

    @Override
    public void showEmptyView() {
        if(llayShopContent != null){
            llayShopContent.setVisibility(View.GONE);
            rlayShopEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        if(llayShopContent != null){
            llayShopContent.setVisibility(View.VISIBLE);
            rlayShopEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A user id of -1 means nobody is logged in, so no cart is requested on resume.
        if(MyApplication.user.getId() != -1){
            presenter.getCartList(1);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            presenter.getCartList(1);
        } else {
            // Quantities changed on screen are only sent when the fragment is hidden or paused;
            // onPause repeats this loop.
            if(adapter.getData().size() != 0){
                for (CartBean cart : adapter.getData()){
                    presenter.updateBuyNum( cart.getGoods_id(),cart.getBuy_num());
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(adapter.getData().size() != 0){
            for (CartBean cart : adapter.getData()){
                presenter.updateBuyNum( cart.getGoods_id(),cart.getBuy_num());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // iv_left is the title-bar back image, which initTitle listens to only when the tag is
        // "now".
        if(v.getId() == R.id.iv_left){
            getActivity().finish();
        }

    }

    private void changeNumber(int number){
        if(onChangCartNumberListener != null){
            onChangCartNumberListener.onChangeNumber(number);
        }
    }

    public interface OnChangCartNumberListener{
        void onChangeNumber(int number);
    }


}
