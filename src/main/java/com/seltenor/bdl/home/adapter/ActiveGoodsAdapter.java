/*
 * Shows ActiveGoodsBean items in a RecyclerView, each with an image, a title, participation counts
 * and then a live countdown, a winner line or a progress row. Construction starts a Timer that
 * every 10 ms posts mRefreshTimeRunnable to a Handler, so each tick runs on the thread that built
 * the adapter. Binding puts every holder whose bean has a positive countdown into mCountdownVHList
 * under the bean id. Each tick redraws those holders; once a bean's end time passes, the tick
 * zeroes its countdown, drops the holder, fires OnCountDownFinishedListener and rebinds all rows.
 * onViewRecycled removes holders that leave the screen, and cancelRefreshTime stops the ticking.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.ActiveGoodsBean;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.GlideManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ActiveGoodsAdapter extends RecyclerView.Adapter<ActiveGoodsAdapter.ViewHolder> {

    private LayoutInflater inflater;

    /**
     * Backing list owned by the adapter; setData and loadData copy items into it, and getData
     * hands out this same list.
     */
    private List<ActiveGoodsBean> data;

    private GlideManager glideManager;

    private OnItemClickListener onItemClickListener;

    /**
     * Called once for each item whose end time has passed, from the Handler tick, just before that
     * tick asks for all rows to be rebound.
     */
    private OnCountDownFinishedListener onCountDownFinishedListener;

    public void setOnCountDownFinishedListener(OnCountDownFinishedListener onCountDownFinishedListener) {
        this.onCountDownFinishedListener = onCountDownFinishedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ActiveGoodsAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);

        mCountdownVHList = new SparseArray<>();
        // Starting the timer here works because every field initializer, including mHandler and
        // mRefreshTimeRunnable, runs before this body even though those fields are declared
        // further down. isCancel starts true, so startRefreshTime goes ahead.
        startRefreshTime();
    }

    /**
     * Replaces the whole list. A null or empty argument leaves the current items in place, so
     * clearData is the way to empty the list.
     */
    public void setData(List<ActiveGoodsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a further page after the existing items; null or empty input is ignored and nothing
     * is redrawn.
     */
    public void loadData(List<ActiveGoodsBean> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    private Handler mHandler = new Handler();
    private Timer mTimer;
    private boolean isCancel = true;//定时器是否取消标志，默认是取消的
    /**
     * Maps bean id to the holder that currently shows that bean's live countdown. Binding the same
     * id again replaces the holder, and the map is locked both while ticking and while binding.
     */
    private final SparseArray<ViewHolder> mCountdownVHList;

    /**
     * 启动刷新时间定时器
     */
    public void startRefreshTime() {
        // The guard means repeated calls don't stack several 10 ms timers on top of each other.
        if (isCancel) {//定时器任务已取消
            if (mTimer != null) {//若定时器任务还没有null，则需要先取消之前的任务
                mTimer.cancel();
            }
            isCancel = false;//设置定时器任务开启
            // A cancelled Timer can't be scheduled again, so a fresh one is built. It fires at
            // once and then every 10 ms, and each run only posts the refresh to mHandler instead
            // of touching views from the timer thread.
            mTimer = new Timer();//重新初始化定时器
            //设置定时器信息
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    //在主线程执行刷新任务
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 10);
        }
    }

    /**
     * 取消刷新时间定时器
     */
    public void cancelRefreshTime() {
        // Setting the flag lets a later startRefreshTime build a new timer. Removing the runnable
        // discards ticks that are already queued on mHandler.
        isCancel = true;//设置定时器任务取消
        if (mTimer != null) {
            mTimer.cancel();
        }
        //移除已投递但尚未执行的刷新任务
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }

    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            // Cheap check before taking the lock; with nothing registered, a tick does no work.
            if (mCountdownVHList.size() != 0) {
                synchronized (mCountdownVHList) {
                    long currentTime = System.currentTimeMillis();  //获取当前时间
                    for (int i = 0; i < mCountdownVHList.size(); i++) {
                        int key = mCountdownVHList.keyAt(i);
                        ViewHolder curMyViewHolder = mCountdownVHList.get(key);
                        // A holder is finished once the clock reaches its bean's end time. For
                        // example, with an end time of 5000, a current time of 5003 takes this
                        // branch, while a current time of 4990 redraws 10 ms remaining.
                        if (currentTime >= curMyViewHolder.getBean().getEndTime()) {
                            Log.d("TAG", "倒计时结束");
                            if (onCountDownFinishedListener != null) {
                                onCountDownFinishedListener.onFinish();
                            }
                            // Zeroing the countdown makes the next bind pick the winner or
                            // progress layout, and it stops refreshTime from drawing this bean
                            // again.
                            curMyViewHolder.getBean().setCountdown(0L);
                            mCountdownVHList.remove(key);
                            // The next holder moved into slot i.
                            i--;
                            // Rebinds every row so the finished item switches layout; this runs
                            // once for each item that finishes in this tick.
                            notifyDataSetChanged();
                        } else {
                            curMyViewHolder.refreshTime(currentTime);
                        }
                    }
                }
            }
        }
    };

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_active_goods, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // position indexes data, and the click listener below keeps this same value from bind
        // time.
        ActiveGoodsBean bean = data.get(position);
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + bean.getThumb(), holder.iv_goods);
        // Puts the getQishu value and 期 in full-width brackets in front of the title.
        holder.tv_title.setText("（" + bean.getQishu() + "期）" + bean.getTitle());
        holder.tv_all.setText(String.valueOf(bean.getZongrenshu()));
        holder.tv_already.setText(String.valueOf(bean.getCanyurenshu()));
        holder.tv_surplus.setText(String.valueOf(bean.getShengyurenshu()));

        // The bar runs from 0 to the getZongrenshu value and is filled up to getCanyurenshu, the
        // same two counts that are shown as text above.
        holder.progress.setMax(bean.getZongrenshu());
        holder.progress.setProgress(bean.getCanyurenshu());
        holder.tv_active_price.setText("活动价：￥" + bean.getZongrenshu());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });

        // There are three states. A countdown of 0 with a winner name shows the name; a countdown
        // of 0 without one shows the progress row; any other value shows the countdown view.
        if (bean.getCountdown() == 0) {
            if (!TextUtils.isEmpty(bean.getUsername())) {//有获奖用户名时显示获奖信息
                holder.tv_countdown.setVisibility(View.GONE);
                holder.llay_progress.setVisibility(View.GONE);
                holder.tv_name.setVisibility(View.VISIBLE);
                String name = "恭喜" + bean.getUsername() + "获得";
                // The red span starts after the two-character prefix 恭喜 and ends before the
                // two-character suffix 获得, so it covers only the name. For the name abc, the
                // string has 7 characters and the span is 2 to 5.
                holder.tv_name.setText(ColorString.getRedColorString(name, 2, name.length() - 2));
            } else {
                holder.tv_countdown.setVisibility(View.GONE);
                holder.llay_progress.setVisibility(View.VISIBLE);
                holder.tv_name.setVisibility(View.GONE);
            }
        } else {
            holder.tv_countdown.setVisibility(View.VISIBLE);
            holder.llay_progress.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.GONE);

            //记录之前的item视图
            holder.binData(bean);

            // Only positive countdowns are ticked. A negative one still shows the countdown view,
            // which binData has set to all zeros.
            if (bean.getCountdown() > 0) {
                synchronized (mCountdownVHList) {
                    mCountdownVHList.put(bean.getId(), holder);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views plus the bean given to binData, which the tick and recycling both read
     * back through getBean.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_goods;
        private TextView tv_title;
        private TextView tv_active_price;
        private ProgressBar progress;
        private TextView tv_already;
        private TextView tv_all;
        private TextView tv_surplus;
        private TextView tv_name;
        private CountdownView tv_countdown;
        private LinearLayout llay_progress;
        /**
         * Bean last passed to binData. It is null until then, and refreshTime and onViewRecycled
         * check for that before using it.
         */
        private ActiveGoodsBean activeGoodsBean;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the inflated row's sizes to the screen before its child views are looked up.
            AutoUtils.autoSize(itemView);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_active_price = (TextView) itemView.findViewById(R.id.tv_active_price);
            progress = (ProgressBar) itemView.findViewById(R.id.progress);
            tv_already = (TextView) itemView.findViewById(R.id.tv_already);
            tv_all = (TextView) itemView.findViewById(R.id.tv_all);
            tv_surplus = (TextView) itemView.findViewById(R.id.tv_surplus);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_countdown = (CountdownView) itemView.findViewById(R.id.cv_countdownView);
            llay_progress = (LinearLayout) itemView.findViewById(R.id.llay_progress);
        }

        public void binData(ActiveGoodsBean bean) {
            //记录之前的item视图，在启动刷新时间定时去刷新时间
            activeGoodsBean = bean;
            if (bean.getCountdown() > 0) {
                //刷新时间
                refreshTime(System.currentTimeMillis());
            } else {
                tv_countdown.allShowZero();
            }
        }

        /**
         * 刷新倒计时
         *
         * @param curTimeMillis 当前时间（毫秒值）
         */
        public void refreshTime(long curTimeMillis) {
            if (activeGoodsBean != null && activeGoodsBean.getCountdown() > 0) {
                // Shows the milliseconds left, end time minus now. For example, an end time of
                // 65000 with now at 5000 shows 60000 ms.
                tv_countdown.updateShow(activeGoodsBean.getEndTime() - curTimeMillis);
            }
        }

        public ActiveGoodsBean getBean() {
            return activeGoodsBean;
        }
    }


    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        //ViewHolder被回收时，不再刷新它的倒计时
        ActiveGoodsBean activeGoodsBean = holder.getBean();
        // Only beans with a positive countdown were registered, so only those are removed, by id.
        if (activeGoodsBean != null && activeGoodsBean.getCountdown() > 0) {
            mCountdownVHList.remove(activeGoodsBean.getId());
        }
    }

    /**
     * Empties the list and redraws; setData can't do this because it ignores an empty list.
     */
    public void clearData() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public List<ActiveGoodsBean> getData() {
        return data;
    }

    /**
     * 倒计时结束监听器
     */
    public interface OnCountDownFinishedListener {
        void onFinish();
    }
}
