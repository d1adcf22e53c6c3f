/*
 * Shows the signed-in user's avatar, name, balance and level, and opens a screen for each tapped
 * entry. The presenter is created in onCreate and asked for level and balance there, again in
 * onResume and whenever the fragment is shown after being hidden; it answers through setLevel and
 * setBalance. onResume reads the avatar and name straight from MyApplication.user. onClick sends a
 * user whose id is -1 to the login screen for every entry except settings.
 */
package com.seltenor.bdl.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltenor.bdl.MyApplication;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseFragment;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.user.activity.AddressActivity;
import com.seltenor.bdl.user.activity.InformationActivity;
import com.seltenor.bdl.user.activity.LoginActivity;
import com.seltenor.bdl.user.activity.MyShowActivity;
import com.seltenor.bdl.user.activity.OrdersActivity;
import com.seltenor.bdl.user.activity.RedBagActivity;
import com.seltenor.bdl.user.activity.SettingActivity;
import com.seltenor.bdl.user.activity.ShareActivity;
import com.seltenor.bdl.user.activity.WinActivity;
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
    @Bind(R.id.tv_level)
    TextView tvLevel;
    private GlideManager glideManager;
    private IUserPresenter presenter;

    @Override
    public int setContent() {
        return R.layout.fragment_user;
    }

    @Override
    public void initTitle() {
        // The fragment itself is the right-side listener, so that tap also goes through onClick.
        mTitleBuilder.setLeftImage(0)
                .setRightImage(R.mipmap.user_setting)
                .setRightListener(this);
    }

    @Override
    public void onCreate() {
        glideManager = new GlideManager(getActivity());
        presenter = new UserPresenter(this);
        presenter.getLevel();
        presenter.getBalance();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.getLevel();
        presenter.getBalance();
        // An empty avatar name shows the default head image; otherwise the name is appended to
        // Url.BASE_HEAD_URL to form the image address.
        if (!TextUtils.isEmpty(MyApplication.user.getAvatar())) {
            glideManager.loadHeadByUrl(Url.BASE_HEAD_URL + MyApplication.user.getAvatar(), ivHead);
        } else {
            ivHead.setImageResource(R.mipmap.head_default);
        }
        if (!TextUtils.isEmpty(MyApplication.user.getUsername())) {
            tvNickname.setText(MyApplication.user.getUsername());
        } else {
            // An empty username is treated as signed out, and balance and level are blanked here.
            tvNickname.setText("未登录");
            tvBalance.setText("");
            tvLevel.setText("");
        }
    }

    @OnClick({R.id.iv_right, R.id.iv_head, R.id.llay_address, R.id.rlay_orders, R.id.llay_win, R.id.llay_my_show, R.id.llay_redbag, R.id.llay_share})
    @Override
    public void onClick(View v) {
        // Settings opens whether or not the user is signed in. Every other id needs
        // MyApplication.user.getId() to differ from -1, or LoginActivity opens instead. An id not
        // in the switch does nothing.
        if (v.getId() == R.id.iv_right) {
            toActivity(SettingActivity.class);
        } else {
            if (MyApplication.user.getId() == -1) {
                toActivity(LoginActivity.class);
            } else {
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
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            presenter.getLevel();
            presenter.getBalance();
        }
    }

    @Override
    public void setBalance(BalanceBean data) {
        // The check skips a reply that arrives after unbind has cleared tvBalance. The text is a
        // fixed prefix followed by data.getMoney().
        if (tvBalance != null) {
            tvBalance.setText("余额：￥" + data.getMoney());
        }
    }

    @Override
    public void setLevel(LevelBean data) {
        // This uses the same null guard as setBalance, and the level text is data.getDengji() as
        // given.
        if (tvLevel != null) {
            tvLevel.setText(data.getDengji());
        }
    }
}
