/*
 * Lists NewestBean items, each shown either as revealed, with the winner block, or as counting
 * down, with a CountdownView. The constructor starts a Timer that posts mRefreshTimeRunnable to a
 * Handler every 10 ms. That runnable walks mCountdownVHList, the holders bound to counting items
 * keyed by bean id, and updates each one's display. When an item's end time passes, the runnable
 * sets its countdown to 0, drops its holder, calls the finish listener and rebinds all rows, so
 * the item now binds as revealed. onBindViewHolder registers holders and onViewRecycled
 * unregisters them. cancelRefreshTime stops the ticks and startRefreshTime resumes them.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.seltenor.bdl.R;
import com.seltenor.bdl.config.Url;
import com.seltenor.bdl.home.bean.NewestBean;
import com.seltenor.bdl.listener.OnItemClickListener;
import com.seltenor.bdl.utils.GlideManager;
import com.seltenor.bdl.utils.TimePraseUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NewestAdapter extends RecyclerView.Adapter<NewestAdapter.ViewHolder> {

    private List<NewestBean> data;
    private OnItemClickListener listener;
    private LayoutInflater inflater;
    private GlideManager glideManager;
    /**
     * Maps bean id to the holder currently showing that bean. It is also the lock that the tick
     * and bind code synchronize on.
     */
    private final SparseArray<ViewHolder> mCountdownVHList;
    /**
     * Created with no Looper argument, so it runs posted runnables on the thread that constructed
     * the adapter, not on the Timer thread.
     */
    private Handler mHandler = new Handler();
    private Timer mTimer;
    /**
     * True means no timer is running. It starts true so that the constructor's startRefreshTime
     * call schedules one.
     */
    private boolean isCancel = true;
    private OnCountDownFinishListener onCountDownFinishListener;

    public NewestAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        data = new ArrayList<>();
        glideManager = new GlideManager(context);
        mCountdownVHList = new SparseArray<>();
        startRefreshTime();
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener onCountDownFinishListener) {
        this.onCountDownFinishListener = onCountDownFinishListener;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<NewestBean> data) {
        if (data != null && data.size() > 0) {
            this.data.clear();
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    public void loadData(List<NewestBean> data) {
        if (data != null && data.size() > 0) {
            this.data.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Does nothing while a timer is active, so repeated calls never stack timers. An old Timer is
     * cancelled and a new one is created because a cancelled java.util.Timer cannot be scheduled
     * again.
     */
    public void startRefreshTime() {
        if (isCancel) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            isCancel = false;
            mTimer = new Timer();
            // Starts with no delay and repeats every 10 ms. The TimerTask only posts to the
            // Handler, so no view is touched off that thread.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    mHandler.post(mRefreshTimeRunnable);
                }
            }, 0, 10L);
        }
    }

    /**
     * Also removes any tick already posted but not yet run. A later startRefreshTime call can then
     * start a fresh timer.
     */
    public void cancelRefreshTime() {
        isCancel = true;
        if (mTimer != null) {
            mTimer.cancel();
        }
        mHandler.removeCallbacks(mRefreshTimeRunnable);
    }

    private Runnable mRefreshTimeRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCountdownVHList.size() == 0) {
                return;
            }
            synchronized (mCountdownVHList) {
                // One timestamp per tick, so all holders updated in the same pass agree on the
                // current time.
                long currentTime = System.currentTimeMillis();
                for (int i = 0; i < mCountdownVHList.size(); i++) {
                    final int key = mCountdownVHList.keyAt(i);
                    final ViewHolder curMyViewHolder = mCountdownVHList.get(key);
                    // An item has ended once the current time reaches getEndTime. For example, an
                    // end time of 1000 with a current time of 1005 counts as finished.
                    if (currentTime >= curMyViewHolder.getBean().getEndTime()) {
                        Log.d("TAG", "倒计时结束");
                        if (onCountDownFinishListener != null) {
                            // Called once for each holder that finishes, so two items ending in
                            // the same tick give two calls.
                            onCountDownFinishListener.onFinished();
                        }
                        //倒计时结束
                        curMyViewHolder.getBean().setCountdown(0);
                        mCountdownVHList.remove(key);
                        // The next holder moved into slot i.
                        i--;
                        // Rebinds every row. The finished bean now has countdown 0, so
                        // onBindViewHolder shows its winner block and does not register its holder
                        // again.
                        notifyDataSetChanged();

                    } else {
                        //刷新时分秒
                        curMyViewHolder.refreshTime(currentTime);
                    }
                }
            }
        }
    };

    @Override
    public NewestAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = inflater.inflate(R.layout.item_newest, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NewestAdapter.ViewHolder holder, final int position) {
        NewestBean newest = data.get(position);
        glideManager.loadImageByUrl(Url.BASE_HEAD_URL + newest.getThumb(), holder.iv_goods);
        holder.tv_title.setText("（" + newest.getQishu() + "期）" + newest.getTitle());
        holder.tv_price.setText("价值：￥" + newest.getMoney());
        // A countdown of exactly 0 means revealed. Any other value shows the countdown block, but
        // only a positive value registers the holder for ticks.
        if (newest.getCountdown() == 0) {
            holder.tv_status.setText("已揭晓");
            holder.llay_win.setVisibility(View.VISIBLE);
            holder.llay_countdown.setVisibility(View.GONE);
            holder.tv_win_name.setText("中  奖  者：" + newest.getUsername());
            holder.tv_win_number.setText("参与人次：" + newest.getGonumber());
            // The winner fields are filled only in this branch. In the other branch they stay
            // hidden with whatever they held before.
            holder.tv_win_time.setText("揭晓时间：" + TimePraseUtil.getTime(newest.getQ_end_time()));
        } else {
            holder.tv_status.setText("揭晓中");
            holder.llay_countdown.setVisibility(View.VISIBLE);
            holder.llay_win.setVisibility(View.GONE);
            // binData stores the bean before registering, so the tick can read it through getBean.
            holder.binData(newest);
            if (newest.getCountdown() > 0) {
                synchronized (mCountdownVHList) {
                    // Keyed by bean id, so binding the same bean again replaces its previous
                    // holder entry.
                    mCountdownVHList.put(newest.getId(), holder);
                }
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Uses the position captured at bind time.
                    listener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llay_win;
        private TextView tv_win_name;
        private TextView tv_win_number;
        private TextView tv_win_time;
        private TextView tv_status;
        private ImageView iv_goods;
        private TextView tv_title;
        private TextView tv_price;
        private LinearLayout llay_countdown;
        private CountdownView cv_countdownView;
        private NewestBean newestBean;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            iv_goods = (ImageView) itemView.findViewById(R.id.iv_goods);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_win_name = (TextView) itemView.findViewById(R.id.tv_win_name);
            tv_win_time = (TextView) itemView.findViewById(R.id.tv_win_time);
            tv_win_number = (TextView) itemView.findViewById(R.id.tv_win_number);
            llay_win = (LinearLayout) itemView.findViewById(R.id.llay_win);
            llay_countdown = (LinearLayout) itemView.findViewById(R.id.llay_countdown);
            cv_countdownView = (CountdownView) itemView.findViewById(R.id.cv_countdownView);
        }

        /**
         * With a non-positive countdown, the view is set to all zeros instead of being computed
         * from the end time.
         */
        public void binData(NewestBean bean) {
            newestBean = bean;
            if(bean.getCountdown()>0){
                refreshTime(System.currentTimeMillis());
            }else {
                cv_countdownView.allShowZero();
            }
        }

        /**
         * Shows the end time minus the given time. For example, an end time 90,000 ms ahead shows
         * 1 minute 30 seconds. It is skipped unless the countdown is positive.
         */
        public void refreshTime(long curTimeMillis) {
            if (newestBean != null && newestBean.getCountdown() > 0) {
                cv_countdownView.updateShow(newestBean.getEndTime() - curTimeMillis);
            }
        }

        public NewestBean getBean() {
            return newestBean;
        }
    }

    /**
     * Unregisters the holder before it is reused, so ticks stop writing into a view that may be
     * bound to another item.
     */
    @Override
    public void onViewRecycled(ViewHolder holder) {
        super.onViewRecycled(holder);
        NewestBean newestBean = holder.getBean();
        // A holder whose bean already reached 0 was removed by the tick, so only positive
        // countdowns need removing here.
        if (newestBean != null && newestBean.getCountdown() > 0) {
            mCountdownVHList.remove(newestBean.getId());
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<NewestBean> getData() {
        return data;
    }

    /**
     * Called from the Handler's thread each time a counting item's end time passes.
     */
    public interface OnCountDownFinishListener {
        /**
         * 倒计时结束
         */
        void onFinished();
    }
}
