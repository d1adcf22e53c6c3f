/*
 * Shows how a goods item's winning number was reached: two lists, of participation records and of
 * entered random numbers, each with its sum, then five numbered steps ending in the winner's
 * number. onCreate gives both lists one-column layouts and, when the intent carries a goods id,
 * asks a presenter for the data. getDataSuccess later fills the lists and every text row. The
 * title's right-hand "formula" text opens ResultDetailDialog.
 */
package com.seltenor.bdl.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.home.adapter.RandAdapter;
import com.seltenor.bdl.home.adapter.RecordAdapter;
import com.seltenor.bdl.home.bean.ResultDetailBean;
import com.seltenor.bdl.home.presenter.IResultDetailPresenter;
import com.seltenor.bdl.home.presenter.ResultDetailPresenter;
import com.seltenor.bdl.home.view.IResultDetailView;
import com.seltenor.bdl.utils.FullyGridLayoutManager;
import com.seltenor.bdl.widget.ResultDetailDialog;

public class ResultDetailActivity extends BaseActivity implements IResultDetailView, View.OnClickListener {
    @Bind(R.id.recy_record)
    RecyclerView recyRecord;
    @Bind(R.id.tv_record_sum)
    TextView tvRecordSum;
    @Bind(R.id.recy_rand)
    RecyclerView recyRand;
    @Bind(R.id.tv_rand_sum)
    TextView tvRandSum;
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

    @Bind(R.id.tv_win_code)
    TextView tvWinCode;
    private RecordAdapter recordAdapter;
    private RandAdapter randAdapter;
    private RecyclerView.LayoutManager randManager;
    private RecyclerView.LayoutManager recordManager;
    @Override
    public int setContent() {
        return R.layout.activity_result_detail;
    }

    private IResultDetailPresenter presenter;
    private int goodsId;

    @Override
    public void onCreate() {
        randAdapter = new RandAdapter(this);
        recordAdapter = new RecordAdapter(this);
        // A span count of 1 lays each list out as a single column.
        randManager = new FullyGridLayoutManager(this, 1);
        recordManager = new FullyGridLayoutManager(this, 1);

        recyRand.setAdapter(randAdapter);
        recyRecord.setAdapter(recordAdapter);
        recyRand.setLayoutManager(randManager);
        recyRecord.setLayoutManager(recordManager);

        // -1 is the default when the extra is absent; in that case no presenter is built and the
        // screen stays empty.
        goodsId = getIntent().getIntExtra("goodsId", -1);
        if (goodsId != -1) {
            presenter = new ResultDetailPresenter(this);
            presenter.getResultDetail(goodsId);
        }
    }

    @Override
    public void initTitle() {//计算详情
        mTitleBuilder.setTitleText("计算详情").
                setRightText("公式").
                setRightListener(this);
    }

    @Override
    public void getDataSuccess(ResultDetailBean data) {
        randAdapter.setData(data.getRand_list());
        recordAdapter.setData(data.getRecord_list());
        int win_code = data.getLucky_number();//获得者号码
        // The sums are longs, and the step texts only display server values: the remainder and the
        // winner's number are read from the bean, not computed here.
        long record_sum = data.getRecord_sum_code();
        long rand_sum = data.getRand_sum_code();
        int price = data.getGoods_price();
        int rem = data.getRemainder();
        tvRecordSum.setText("以上数据求和结果为：" + record_sum);
        tvRandSum.setText("以上随机数求和结果为：" + rand_sum);
        tvSum1.setText("1.求和：" + record_sum + "（上面该商品参与记录时间之和）");
        tvSum2.setText("2.求和：" + rand_sum + "（该商品参与参与者输入的随机数之和）");
        // The parentheses make record_sum + rand_sum a numeric addition before the string joining;
        // with 100 and 23 the text shows 123, whereas without them it would read 10023.
        tvSum3.setText("3.求和：" + (record_sum + rand_sum) + "（时间与随机数之和，即" + record_sum + "+" + rand_sum + "）");
        tvRem4.setText("4.求余：" + (record_sum + rand_sum) + "（时间与随机数之和）÷" + price
                + "（商品价格）=" + rem + "（余数）");
        // Step 5 shows the rule winner = remainder + 10000001; for example, a remainder of 37 sits
        // beside a winner's number of 10000038 when the server's values agree.
        tvResult5.setText("5.结果：" + rem + "（余数）+10000001=" + win_code
        );
        tvWinCode.setText("商品获得者号码：" + win_code);
    }

    @Override
    public void onClick(View v) {
        // Only the title's right text is registered with this listener, so any click that reaches
        // here opens the formula dialog.
        toActivity(ResultDetailDialog.class);
    }
}
