/*
 * Shows the user's avatar, name and balance, and opens the account screens from its rows. The
 * balance comes from a presenter that calls back setBalance. It is requested on create, on every
 * resume, and whenever the hidden fragment is shown again. Avatar and name are read from
 * MyApplication.user in onResume. Clicks reach onClick through the @OnClick binding, and initTitle
 * also sets this fragment as the right title button's listener.
 */
package com.seltenor.bargain.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseFragment;
import com.seltenor.bdl.config.Url;
import com.seltenor.bargain.user.activity.AddressActivity;
import com.seltenor.bdl.user.activity.InformationActivity;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.activity.MyShowActivity;
import com.seltenor.bargain.user.activity.OrdersActivity;
import com.seltenor.bargain.user.activity.RedBagActivity;
import com.seltenor.bdl.user.activity.SettingActivity;
import com.seltenor.bargain.user.activity.ShareActivity;
import com.seltenor.bargain.user.activity.WinActivity;
import com.seltenor.bdl.user.bean.BalanceBean;
import com.seltenor.bdl.user.bean.LevelBean;
import com.seltenor.bdl.user.presenter.IUserPresenter;
import com.seltenor.bdl.user.presenter.UserPresenter;
import com.seltenor.bdl.user.view.IUserView;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.widget.CircleImageView;

public class UserFragment extends BaseFragment implements View.OnClickListener, IUserView {

    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_nickname)
    TextView tvNickname;
    @Bind(R.id.tv_balance)
    TextView tvBalance;

    private GlideManager glideManager;
    private IUserPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.fragment_user;
    }

    @Override
    public void initTitle() {
        mTitleBuilder
                .setLeftImage(0)
                .setRightImage(R.mipmap.user_setting)
                .setRightListener(this);
    }

    @Override
    public void onCreate() {
        glideManager=new GlideManager(getActivity());
        presenter=new UserPresenter(this);
        presenter.getBalance();
    }

    @Override
    public void onResume() {
        Log.e("TAG","onResume");
        super.onResume();
        // Rereads the balance and profile on each resume, so the header follows whatever
        // MyApplication.user holds when the fragment comes back.
        presenter.getBalance();
        if (!TextUtils.isEmpty(MyApplication.user.getAvatar())){
            // The avatar field holds a path that is appended to BASE_HEAD_URL. An empty value
            // shows the default head image instead.
            glideManager.loadHeadByUrl(Url.BASE_HEAD_URL+MyApplication.user.getAvatar(),ivHead);
        }else{
            ivHead.setImageResource(R.mipmap.head_default);
        }
        if (!TextUtils.isEmpty(MyApplication.user.getUsername())){
            tvNickname.setText(MyApplication.user.getUsername());
        }else{
            // An empty username is treated as logged out, so the balance text is cleared as well.
            tvNickname.setText("未登录");
            tvBalance.setText("");
        }
    }

    @OnClick({R.id.iv_right
            ,R.id.iv_head
            ,R.id.llay_redbag
            ,R.id.llay_win
            ,R.id.llay_address
            ,R.id.rlay_orders
            ,R.id.llay_my_show
            ,R.id.llay_share})
    @Override
    public void onClick(View v) {
        // Settings opens for everyone. Every other target first checks the user id, and an id of
        // -1 sends the user to login instead.
        if (v.getId()==R.id.iv_right) {
            toActivity(SettingActivity.class);
        }else if (MyApplication.user.getId()==-1){
            toActivity(LoginActivity.class);
        }else {
            switch (v.getId()) {
                case R.id.iv_head:
                    toActivity(InformationActivity.class);
                    break;
                case R.id.llay_redbag:
                    toActivity(RedBagActivity.class);
                    break;
                case R.id.llay_win:
                    toActivity(WinActivity.class);
                    break;
                case R.id.llay_address:
                    toActivity(AddressActivity.class);
                    break;
                case R.id.rlay_orders:
                    toActivity(OrdersActivity.class);
                    break;
                case R.id.llay_my_show:
                    toActivity(MyShowActivity.class);
                    break;
                case R.id.llay_share:
                    toActivity(ShareActivity.class);
                    break;
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding a fragment does not call onResume, so the balance is fetched again
        // here when the fragment becomes visible.
        if(!hidden){
            presenter.getBalance();
        }
    }

    @Override
    public void setBalance(BalanceBean data) {
        // The field is null once the views are unbound, so a late answer is ignored. Otherwise
        // money 12.5, for example, shows as 余额：￥12.5.
        if (tvBalance!=null){
            tvBalance.setText("余额："+"￥"+data.getMoney());
        }
    }

    @Override
    public void setLevel(LevelBean data) {
    }
}
