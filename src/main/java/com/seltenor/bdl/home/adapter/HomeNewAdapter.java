/*
 * Shows WinnerHomeBean items as a picture plus either a winner line or a live countdown. A Timer
 * keeps the countdowns moving by posting mRefreshTimeRunnable to a Handler every 10 ms. Binding
 * puts each holder whose bean has a positive countdown into mCountdownVHList, keyed by bean id.
 * Each tick redraws those holders; when a bean's end time arrives, the tick sets its countdown to
 * 0, drops the holder, calls OnCountDownFinishedListener and rebinds all rows, which then show the
 * winner. Recycled holders are taken out of the map, and cancelRefreshTime stops the timer and any
 * pending ticks.
 */
package com.seltenor.bdl.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.WinnerHomeBean;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.ColorString;
import com.seltenor.bdl.utils.GlideManager;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeNewAdapter extends RecyclerView.Adapter<HomeNewAdapter.ViewHolder> {

    private LayoutInflater inflater;

    private List<WinnerHomeBean> data;

    private GlideManager glideManager;

    private OnItemClickListener onItemClickListener;

    /**
     * Fired once for each bean whose end time is reached, from the Handler tick and before the
     * rows are rebound.
     */
    private OnCountDownFinishedListener onCountDownFinishedListener;

    public void setOnCountDownFinishedListener(OnCountDownFinishedListener onCountDownFinishedListener) {
        this.onCountDownFinishedListener = onCountDownFinishedListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public HomeNewAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);

        mCountdownVHList = new SparseArray<>();
        // Field initializers such as mHandler and mRefreshTimeRunnable have already run at this
        // point, and isCancel is still true, so the timer really starts.
        startRefreshTime();
    }

    /**
     * Replaces the items; null or empty input leaves the list as it was.
     */
    public void setData(List<WinnerHomeBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    private Handler mHandler = new Handler();
    private Timer mTimer;
    private boolean isCancel = true;//定时器是否取消标志，默认是取消的
    /**
     * Bean id to the holder ticking that bean's countdown. A second bind of the same id overwrites
     * the entry, and ticking and binding share this lock.
     */
    private final SparseArray<ViewHolder> mCountdownVHList;

    /**
     * 启动刷新时间定时器
     */
    public void startRefreshTime() {
        // Because of the guard, calling this while the timer is running does nothing, so no second
        // 10 ms timer is added.
        if (isCancel) {//定时器任务已取消
            if (mTimer != null) {//若定时器任务还没有null，则需要先取消之前的任务
                mTimer.cancel();
            }
            isCancel = false;//设置定时器任务开启
            // A cancelled Timer can't take new tasks, so each restart builds one. It runs
            // immediately and then every 10 ms, and each run only posts to mHandler.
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
        // The flag lets startRefreshTime build a new timer later. removeCallbacks drops refreshes
        // that are already waiting on mHandler.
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
            // Skips the lock entirely when no countdown is registered.
            if (mCountdownVHList.size() != 0) {
                synchronized (mCountdownVHList) {
                    long currentTime = System.currentTimeMillis();  //获取当前时间
                    for (int i = 0; i < mCountdownVHList.size(); i++) {
                        int key = mCountdownVHList.keyAt(i);
                        ViewHolder curMyViewHolder = mCountdownVHList.get(key);
                        // Finished once now is at or past the end time. For example, with an end
                        // time of 8000, a current time of 8000 finishes, while a current time of
                        // 7500 shows 500 ms left.
                        if (currentTime >= curMyViewHolder.getBean().getEndTime()) {
                            Log.d("TAG", "倒计时结束");
                            if (onCountDownFinishedListener != null) {
                                onCountDownFinishedListener.onFinish();
                            }
                            // With the countdown at 0, the next bind shows the winner line, and
                            // refreshTime ignores this bean from then on.
                            curMyViewHolder.getBean().setCountdown(0L);
                            mCountdownVHList.remove(key);
                            // The next holder moved into slot i.
                            i--;
                            // Rebinds all rows so the finished item shows its winner; this happens
                            // once for each item that finishes in the tick.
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
        View view = inflater.inflate(R.layout.item_home_new, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        WinnerHomeBean winner = data.get(position);
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + winner.getThumb(), holder.iv_goods);
        // A countdown of 0 always shows the winner line; any other value shows the countdown view.
        if (winner.getCountdown() == 0) {
            holder.tv_countdown.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.VISIBLE);
            String name = "恭喜" + winner.getUsername() + "获得";
            // The span skips the leading 恭喜 and the trailing 获得, two characters each, leaving just
            // the username. For the name li, the string has 6 characters and the span is 2 to 4.
            holder.tv_name.setText(ColorString.getRedColorString(name, 2, name.length() - 2));
        } else {
            holder.tv_countdown.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.GONE);

            //记录之前的item视图
            holder.binData(winner);

            // Only positive countdowns tick. A negative value leaves the countdown view visible,
            // showing zeros from binData.
            if (winner.getCountdown() > 0) {
                synchronized (mCountdownVHList) {
                    mCountdownVHList.put(winner.getId(), holder);
                }
            }

        }
        // The listener receives the position captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_goods;
        private TextView tv_name;
        private CountdownView tv_countdown;
        /**
         * Bean from the last binData call. It stays null before that call, a case refreshTime and
         * onViewRecycled guard against.
         */
        private WinnerHomeBean winnerHomeBean;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the row to the screen before its child views are looked up.
            AutoUtils.autoSize(itemView);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_countdown = (CountdownView) itemView.findViewById(R.id.tv_countdown);
        }

        public void binData(WinnerHomeBean bean) {
            //记录之前的item视图，在启动刷新时间定时去刷新时间
            winnerHomeBean = bean;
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
            if (winnerHomeBean != null && winnerHomeBean.getCountdown() > 0) {
                // Remaining time is end time minus now. For example, 20000 minus 15000 shows 5000
                // ms.
                tv_countdown.updateShow(winnerHomeBean.getEndTime() - curTimeMillis);
            }
        }

        public WinnerHomeBean getBean() {
            return winnerHomeBean;
        }
    }


    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        //ViewHolder被回收时，不再刷新它的倒计时
        WinnerHomeBean winnerHomeBean = holder.getBean();
        // Only beans with a positive countdown were put in the map, so only those are removed by
        // id.
        if (winnerHomeBean != null && winnerHomeBean.getCountdown() > 0) {
            mCountdownVHList.remove(winnerHomeBean.getId());
        }
    }

    /**
     * Hands out the adapter's own list, not a copy.
     */
    public List<WinnerHomeBean> getData() {
        return data;
    }

    /**
     * 倒计时结束监听器
     */
    public interface OnCountDownFinishedListener {
        void onFinish();
    }
}
