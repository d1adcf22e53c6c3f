/*
 * Detail screen for one shared order. onCreate sets up the adapter and presenter first, then
 * requests details for the intent's "id". The presenter answers through setUIData, which fills the
 * header texts, loads the avatar, hands the photo list to the adapter and makes the avatar open
 * the poster's profile. onDestroy forwards to the presenter.
 */
package com.seltenor.bdl.show.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.activity.OtherUserActivity;
import com.seltenor.bdl.show.adapter.ShowDetailAdapter;
import com.seltenor.bdl.show.bean.ShowDetailBean;
import com.seltenor.bdl.show.presenter.IShowDetailPresenter;
import com.seltenor.bdl.show.presenter.ShowDetailPresenter;
import com.seltenor.bdl.show.view.IShowDetailView;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.FullyGridLayoutManager;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.seltenor.bdl.widget.CircleImageView;

public class ShowDetailActivity extends BaseActivity implements IShowDetailView {
    @Bind(R.id.iv_head)
    CircleImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_opentime)
    TextView tvOpentime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.recy_showdetail)
    RecyclerView recyShowdetail;
    private GlideManager glideManager;
    private ShowDetailAdapter adapter;
    private RecyclerView.LayoutManager manager;
    private IShowDetailPresenter presenter;

    private int id;

    @Override
    public int setContent() {
        return R.layout.activity_show_detail;
    }

    @Override
    public void onCreate() {
        // init must come first because it creates the presenter used right below.
        init();
        id = getIntent().getIntExtra("id", -1);
        // The default of -1 means no id was passed, and then nothing is requested and the views
        // stay empty.
        if (id != -1) {
            presenter.getShowDetail(id);
        }
    }

    private void init() {
        glideManager = new GlideManager(this);
        adapter = new ShowDetailAdapter(this);
        // A one-column grid, so photos are stacked one per row.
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
        // Called after the superclass teardown, letting the presenter release what it holds for
        // this screen.
        presenter.onDestory();
    }

    @Override
    public void setUIData(final ShowDetailBean bean) {
        // A null result leaves the screen unchanged.
        if (bean != null) {
            tvContent.setText(bean.getSd_title());
            tvName.setText(bean.getUsername());
            // The issue number is wrapped in full-width brackets before the item title, as in
            // "（第3期）" plus the title.
            tvTitle.setText("（第" + bean.getQishu() + "期）" + bean.getTitle());
            tvTime.setText(TimePraseUtil.getDayTime(bean.getSd_time()));
            tvOpentime.setText("揭晓时间：" + TimePraseUtil.getTime(bean.getQ_end_time()));
            // The stored avatar value is a path appended to the base head URL.
            glideManager.loadImageByUrl(Url.BASE_HEAD_URL + bean.getAvatar(), ivHead);
            adapter.setData(bean.getSd_photolist());
            String number = "本次参与：" + bean.getGonumber() + "次";
            // The prefix is five characters, so indices 5 and length-1 bracket the count: for 12,
            // "本次参与：12次" has length 8 and the range 5 to 7 covers "12", leaving the trailing
            // character uncoloured.
            tvNumber.setText(ColorString.getRedColorString(number, 5, number.length() - 1));
            // bean is final so this listener can read it when tapped.
            ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The profile screen receives the poster's name, avatar path under "headImag"
                    // and user id.
                    bundle.putString("username",bean.getUsername());
                    bundle.putString("headImag", bean.getAvatar());
                    bundle.putInt("userId",bean.getSd_userid());
                    toActivity(OtherUserActivity.class,bundle,0);
                }
            });

        }
    }
}
