/*
 * Shows how a goods item's winning number was derived, step by step. onCreate sets up two
 * single-column lists, reads the goods id from the intent and asks the presenter for details. The
 * presenter answers through getDataSuccess, which fills both lists and the five step labels. The
 * sums, remainder and winning number all come from the returned bean; the activity only formats
 * them and checks none of the arithmetic. Tapping the title's right text opens the formula dialog.
 */
package com.seltenor.bargain.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.seltenor.bargain.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.RandAdapter;
import com.seltenor.bdl.home.adapter.RecordAdapter;
import com.seltenor.bdl.home.bean.ResultDetailBean;
import com.seltenor.bdl.home.presenter.IResultDetailPresenter;
import com.seltenor.bdl.home.presenter.ResultDetailPresenter;
import com.seltenor.bdl.home.view.IResultDetailView;
import com.seltenor.bdl.utils.FullyGridLayoutManager;
import com.seltenor.bdl.widget.ResultDetailDialog;

public class ResultDetailActivity extends BaseActivity implements IResultDetailView,View.OnClickListener {


    @Bind(R.id.recy_rand)
    RecyclerView recyRand;
    @Bind(R.id.tv_sum1)
    TextView tvSum1;
    @Bind(R.id.tv_sum2)
    TextView tvSum2;
    @Bind(R.id.tv_sum3)
    TextView tvSum3;
    @Bind(R.id.tv_rem4)
    TextView tvRem4;
    @Bind(R.id.tv_result5)
    TextView tvResult5;
    @Bind(R.id.tv_rand_sum)
    TextView tvRandSum;
    @Bind(R.id.tv_record_sum)
    TextView tvRecordSum;
    @Bind(R.id.recy_record)
    RecyclerView recyRecord;
    @Bind(R.id.tv_win_code)
    TextView tvWinCode;
    private RecyclerView.LayoutManager randManager;
    private RecyclerView.LayoutManager recordManager;
    private RandAdapter randAdapter;
    private RecordAdapter recordAdapter;
    private int goodsId;
    private IResultDetailPresenter presenter;


    @Override
    public int setContent() {
        return R.layout.activity_result_detail;
    }

    @Override
    public void onCreate() {
        randAdapter = new RandAdapter(this);
        recordAdapter = new RecordAdapter(this);
        // A span count of 1 gives a single column for each list.
        randManager = new FullyGridLayoutManager(this,1);
        recordManager = new FullyGridLayoutManager(this,1);
        recyRand.setAdapter(randAdapter);
        recyRecord.setAdapter(recordAdapter);
        recyRand.setLayoutManager(randManager);
        recyRecord.setLayoutManager(recordManager);
        // A missing extra yields -1. In that case no presenter is created and no request is made,
        // so the lists stay empty and getDataSuccess never runs.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        if(goodsId != -1 ){
            presenter = new ResultDetailPresenter(this);
            presenter.getResultDetail(goodsId);
        }
    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText("计算详情").setRightText("公式").setRightListener(this);
    }

    @Override
    public void getDataSuccess(ResultDetailBean data) {

        randAdapter.setData(data.getRand_list());
        recordAdapter.setData(data.getRecord_list());
        // Each value is read once here and reused by several labels below, so the labels always
        // show the same numbers.
        int win_code = data.getLucky_number();  //获奖者号码
        long record_sum = data.getRecord_sum_code(); //记录求和
        long rand_sum = data.getRand_sum_code();   //随机数之和
        int price = data.getGoods_price();//商品价格
        int rem = data.getRemainder(); //余数

        tvRecordSum.setText("以上数据求和结果为："+record_sum);

        tvRandSum.setText("以上随机数求和结果为："+rand_sum);

        tvSum1.setText("1.求和："+record_sum+"（上面该商品购买记录时间之和）");
        tvSum2.setText("2.求和："+rand_sum+"（该商品参与购买者输入的随机数之和）");
        // The parentheses force numeric addition before concatenation. With record_sum 100 and
        // rand_sum 23 the label shows 123; without them, string concatenation would give 10023.
        tvSum3.setText("3.求和："+(record_sum+rand_sum)+"（时间与随机数之和，即"+record_sum+"+"+rand_sum+"）");
        // The remainder is taken from the bean rather than computed here. With a sum of 123 and a
        // price of 7, the text shows whatever remainder the bean holds next to those two numbers.
        tvRem4.setText("4.求余："+(record_sum+rand_sum)+"（时间与随机数之和）÷"+price+"（商品价格）="+rem+"（余数）");
        tvResult5.setText("5.结果："+rem+"（余数）+10000001="+win_code);

        tvWinCode.setText("商品获得者号码："+win_code);

    }

    /**
     * In this activity only the title's right text registers this listener, so any click here
     * opens the formula dialog.
     */
    @Override
    public void onClick(View v) {
      toActivity(ResultDetailDialog.class);
    }
}
