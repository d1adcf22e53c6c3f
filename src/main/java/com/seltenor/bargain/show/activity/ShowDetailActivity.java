/*
 * Shows one show post in full: author, text, issue, times, participation count and a photo list.
 * onCreate builds the adapter, layout manager and presenter, then requests the post by the "id"
 * extra. The presenter's result comes back through setUIData, which fills the views and makes the
 * avatar open the author's profile. The presenter is released in onDestroy.
 */
package com.seltenor.bargain.show.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Url;
import com.seltenor.bargain.home.activity.OtherUserActivity;
import com.seltenor.bdl.show.adapter.ShowDetailAdapter;
import com.seltenor.bdl.show.bean.ShowDetailBean;
import com.seltenor.bdl.show.presenter.IShowDetailPresenter;
import com.seltenor.bdl.show.presenter.ShowDetailPresenter;
import com.seltenor.bdl.show.view.IShowDetailView;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.FullyGridLayoutManager;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bargain.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;

public class ShowDetailActivity extends BaseActivity implements IShowDetailView {
    @Bind(R.id.recy_showdetail)
    RecyclerView recyShowdetail;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_opentime)
    TextView tvOpentime;
    @Bind(R.id.tv_number)
    TextView tvNumber;

    private RecyclerView.LayoutManager manager;
    private ShowDetailAdapter adapter;
    private IShowDetailPresenter presenter;
    private GlideManager glideManager;
    private int id;


    @Override
    public int setContent() {
        return R.layout.activity_show_detail;
    }

    @Override
    public void onCreate() {
        // init must run first, because it creates the presenter used just below.
        init();
        id = getIntent().getIntExtra("id", -1);
        // Without an "id" extra the default -1 is kept and nothing is requested, so the views stay
        // empty.
        if (id != -1)
            presenter.getShowDetail(id);
    }

    private void init() {
        glideManager = new GlideManager(this);
        adapter = new ShowDetailAdapter(this);
        manager = new FullyGridLayoutManager(this, 1);
        recyShowdetail.setAdapter(adapter);
        recyShowdetail.setLayoutManager(manager);
        presenter = new ShowDetailPresenter(this);
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("晒单详情");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its work and its reference to this view once the activity is
        // gone.
        presenter.onDestory();
    }

    @Override
    public void setUIData(final ShowDetailBean bean) {
        if (bean != null) {
            tvContent.setText(bean.getSd_title());
            tvName.setText(bean.getUsername());
            // Builds "（第N期）" plus the title, e.g. issue 8 of "Phone" gives "（第8期）Phone".
            tvTitle.setText("（第" + bean.getQishu() + "期）" + bean.getTitle());
            tvTime.setText(TimePraseUtil.getDayTime(bean.getSd_time()));
            tvOpentime.setText("揭晓时间：" + TimePraseUtil.getTime(bean.getQ_end_time()));
            glideManager.loadImageByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), ivHead);
            adapter.setData(bean.getSd_photolist());
            String number = "本次参与：" + bean.getGonumber() + "次";
            // The prefix "本次参与：" is 5 characters, so index 5 is where the count starts and length
            // - 1 excludes the closing "次". For a count of 12 the string is 8 characters long, and
            // 5..7 spans "12".
            tvNumber.setText(ColorString.getRedColorString(number, 5, number.length() - 1));
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("username", bean.getUsername());
                    bundle1.putString("headImag", bean.getAvatar());
                    bundle1.putInt("userId", bean.getSd_userid());
                    // The username, avatar and user id reach the profile screen under these bundle
                    // keys, with request code 0.
                    toActivity(OtherUserActivity.class, bundle1, 0);
                }
            });
        }
    }
}
