/*
 * Lets the user enter a delivery address, either a new one or an edit of an AddressBean passed in
 * the intent, and hands the form to a presenter to validate and save. Province, city and district
 * are chosen from wheel dialogs whose items come from three JSON assets. Picking a province
 * records ProID, which getCity uses to filter cities. Picking a city records CityID, which getArea
 * uses to filter districts. The presenter reports invalid fields back through the error callbacks,
 * which put a message on the matching field, and reports success through addAddressSuccess, which
 * closes the screen.
 */
package com.seltenor.bdl.user.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltenor.bdl.R;
import com.seltenor.bdl.base.BaseActivity;
import com.seltenor.bdl.user.bean.AddressBean;
import com.seltenor.bdl.user.bean.AreaBean;
import com.seltenor.bdl.user.bean.CityBean;
import com.seltenor.bdl.user.bean.ProvinceBean;
import com.seltenor.bdl.user.presenter.AddressAddPresenter;
import com.seltenor.bdl.user.presenter.IAddressAddPresenter;
import com.seltenor.bdl.user.view.IAddressAddView;
import com.wx.wheelview.widget.WheelViewDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * [新建地址Activity]
 */

public class AddressAddActivity extends BaseActivity implements IAddressAddView {

    @Bind(R.id.et_consignee)            EditText etConsignee;
    @Bind(R.id.et_phone)                EditText etPhone;
    @Bind(R.id.et_province)             EditText etProvince;
    @Bind(R.id.et_city)                 EditText etCity;
    @Bind(R.id.et_area)                 EditText etArea;
    @Bind(R.id.et_detailaddress)        EditText etDetailaddress;
    @BindString(R.string.add_address)   String title;
    @BindString(R.string.save)          String rightText;
    @Bind(R.id.sw_default)              Switch swDefault;
    /**
     * Result code set when the save succeeds, so the caller can tell a saved address from a
     * cancel.
     */
    public static final int SUCCESS = 1;
    /**
     * Mirrors the default switch: taken from the stored address in edit mode, then updated by the
     * switch listener, and sent with every save.
     */
    private boolean is_default = false;
    private IAddressAddPresenter presenter;
    /**
     * Filled by getProvince; the province dialog maps a picked position back to a ProID through
     * this list.
     */
    private List<ProvinceBean> list_province;//省份列表bean
    /**
     * getCity appends matching cities here without clearing it, and a province pick empties it.
     */
    private List<CityBean> list_city;//市列表bean
    /**
     * getArea appends matching districts here, and a province or city pick empties it.
     */
    private List<AreaBean> list_area;//县列表bean
    /**
     * ProID and CityID are set by a pick in the province or city dialog, and in edit mode from the
     * stored province and city, so getCity and getArea list their cities and districts.
     */
    private int ProID;//省份ID
    /**
     * Stays 0 until a city is picked or matched in edit mode; getArea keeps only the districts
     * whose CityID equals it.
     */
    private int CityID;//市ID
    /**
     * Non-null only in edit mode; onClick uses it to choose between adding and updating.
     */
    private AddressBean address;

    @Override
    public int setContent() {
        return R.layout.activity_address_add;
    }

    @Override
    public void onCreate() {

        presenter = new AddressAddPresenter(this);
        // The "address" extra decides the mode: present means edit, absent means add.
        address = (AddressBean) getIntent().getSerializableExtra("address");
        list_city = new ArrayList<>();
        list_province = new ArrayList<>();
        list_area = new ArrayList<>();

        if(address != null){
            etConsignee.setText(address.getContact());
            etPhone.setText(address.getMobile());
            etProvince.setText(address.getProvince());
            etArea.setText(address.getDistrict());
            etCity.setText(address.getCity());
            etDetailaddress.setText(address.getAddress());
            // The stored flag counts as default only when it equals "Y"; any other value leaves
            // the switch off.
            swDefault.setChecked(address.getIs_default().equals("Y"));
            is_default = swDefault.isChecked();
            // getProvince must run first because it fills list_province, which is still empty
            // here; only then can the province name be matched to its ProID.
            getProvince();
            for (ProvinceBean bean : list_province)
                if (bean.getName().equals(address.getProvince())) ProID = bean.getProID();
            // getCity depends on the ProID found just above, and fills list_city so that the city
            // name can be matched to its CityID.
            getCity();
            for (CityBean bean : list_city)
                if (bean.getName().equals(address.getCity())) CityID = bean.getCityID();
        }

        swDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                is_default = isChecked;
            }
        });

        etProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String province = etProvince.getText().toString();
                new WheelViewDialog(AddressAddActivity.this)
                        .setTitle("省份选择")
                        .setItems(getProvince())
                        .setButtonText("确定")
                        .setSelection(getStringPos(getProvince(),province == null || province.equals("") ? "无" : province))
                        .setButtonSize(16)
                        .setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int position, String name) {
                                // The position indexes list_province, which the getProvince calls
                                // above just reloaded in the same order as the names shown.
                                ProID = list_province.get(position).getProID();
                                etProvince.setText(name);
                                // A new province makes the old city and district invalid, so the
                                // fields are blanked and the lists emptied.
                                etCity.setText("");
                                etArea.setText("");
                                list_city.clear();
                                list_area.clear();
                            }
                        })
                        .setDialogStyle(Color.parseColor("#ed5552"))
                        .setCount(5)
                        .show();
            }
        });

        etCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String city = etCity.getText().toString();
                List<String> list = getCity();
                // The dialog opens only if the current ProID has cities, so nothing happens before
                // a province is chosen.
                if(list.size() != 0)
                new WheelViewDialog(AddressAddActivity.this)
                        .setTitle("城市选择")
                        .setItems(getCity())
                        .setButtonText("确定")
                        .setSelection(getStringPos(getCity(),city == null || city.equals("") ? "无" : city))
                        .setButtonSize(16)
                        .setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int position, String name) {
                                // The position indexes list_city, whose leading entries were added
                                // in the same order as the names in the dialog.
                                CityID = list_city.get(position).getCityID();
                                etCity.setText(name);
                                etArea.setText("");
                                list_area.clear();
                            }
                        })
                        .setDialogStyle(Color.parseColor("#ed5552"))
                        .setCount(5)
                        .show();
            }
        });

        etArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String area = etArea.getText().toString();
                List<String> list = getArea();
                // With no districts for the current CityID, the field shows a notice text instead
                // of opening a dialog.
                if(list.size() != 0)
                new WheelViewDialog(AddressAddActivity.this)
                        .setTitle("区域选择")
                        .setItems(getArea())
                        .setButtonText("确定")
                        .setSelection(getStringPos(getArea(),area == null || area.equals("") ? "无" : area))
                        .setButtonSize(16)
                        .setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int position, String name) {
                                etArea.setText(name);
                            }
                        })
                        .setDialogStyle(Color.parseColor("#ed5552"))
                        .setCount(5)
                        .show();
                else etArea.setText("无区县选择");
            }
        });
    }

    @Override
    public void initTitle() {
        mTitleBuilder
                .setTitleText(title)
                .setRightText(rightText);
    }

    @Override
    public void consigneeError() {etConsignee.setError("收货人不能为空");}

    @Override
    public void phoneError() {etPhone.setError("手机号码填写错误");}

    @Override
    public void provinceError() {etProvince.setError("省不能为空");}

    @Override
    public void cityError() {etCity.setError("市不能为空");}

    @Override
    public void areaError() {etArea.setError("区/县不能为空");}

    @Override
    public void detailAddressError() {etDetailaddress.setError("详细地址不能为空");}

    @Override
    public void addAddressSuccess() {
        //添加成功返回
        setResult(SUCCESS);
        finish_();
    }

    /**
     * Runs from the title bar's right button, which the binder wires to this method.
     */
    @OnClick(R.id.tv_right)
    public void onClick() {
        String consignee = etConsignee.getText().toString();
        String phone = etPhone.getText().toString();
        String province = etProvince.getText().toString();
        String city = etCity.getText().toString();
        String area = etArea.getText().toString();
        String detailaddress = etDetailaddress.getText().toString();
        boolean add = address == null;
        // A new address is sent with id -1 and add=true, so the presenter knows to create it
        // rather than update it.
        int id = address == null ? -1 : address.getId();
        presenter.addAddress(id,consignee,phone,province,city,area,detailaddress,is_default,add);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release whatever it holds once the screen is gone.
        presenter.onDestory();
    }

    /**
     * Parses the whole province.json asset on every call and replaces list_province with the
     * result, returning the names in file order. On an IOException it returns an empty list, not
     * null, because list_str is created before the asset is opened.
     */
    private List<String> getProvince(){
        List<String> list_str = null;
        try {
            list_str = new ArrayList<>();
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("province.json");
            // The asset is read in 1024-byte chunks, and each chunk is decoded as UTF-8 on its own
            // before it is appended.
            byte[] bytes = new byte[1024];
            int ch;
            while((ch = is.read(bytes)) != -1){
                sb.append(new String(bytes,0,ch,"utf-8"));
            }
            is.close();
            Type type = new TypeToken<List<ProvinceBean>>(){}.getType();
            list_province = new Gson().fromJson(sb.toString(),type);
            for(ProvinceBean bean : list_province)
                list_str.add(bean.getName());
            return list_str;
        } catch (IOException e) {e.printStackTrace();}
        return list_str;
    }

    /**
     * Parses city.json and keeps only the entries whose ProID equals the current ProID. It appends
     * them to list_city and returns their names in the same order. A ProID that has no cities
     * gives an empty list.
     */
    private List<String> getCity(){
        List<String> list_str = null;
        try {
            list_str = new ArrayList<>();
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("city.json");
            byte[] bytes = new byte[1024];
            int ch;
            while((ch = is.read(bytes)) != -1){
                sb.append(new String(bytes,0,ch,"utf-8"));
            }
            is.close();
            Type type = new TypeToken<List<CityBean>>(){}.getType();
            List<CityBean> list = new Gson().fromJson(sb.toString(),type);
            for(CityBean bean : list){
                if(bean.getProID() == ProID){
                    list_str.add(bean.getName());
                    list_city.add(bean);
                }
            }
            return list_str;
        } catch (IOException e) {e.printStackTrace();}
        return list_str;
    }

    /**
     * Works like getCity, one level down: it keeps the area.json entries whose CityID equals the
     * current CityID, appends them to list_area, and returns their display names.
     */
    private List<String> getArea(){
        List<String> list_str = null;
        try {
            list_str = new ArrayList<>();
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("area.json");
            byte[] bytes = new byte[1024];
            int ch;
            while((ch = is.read(bytes)) != -1){
                sb.append(new String(bytes,0,ch,"utf-8"));
            }
            is.close();
            Type type = new TypeToken<List<AreaBean>>(){}.getType();
            List<AreaBean> list = new Gson().fromJson(sb.toString(),type);
            for(AreaBean bean : list){
                if(bean.getCityID() == CityID){
                    list_area.add(bean);
                    list_str.add(bean.getDisName());
                }
            }
            return list_str;
        } catch (IOException e) {e.printStackTrace();}
        return list_str;
    }

    /**
     * Returns the index of the first entry equal to str, or 0 if there is none. For example, the
     * list ["A","B"] with "B" gives 1, and with "C" gives 0.
     */
    private int getStringPos(List<String> list_str,String str){
        for(int i = 0 ; i < list_str.size() ; i ++){
            if(list_str.get(i).equals(str))return i;
        }
        return 0;
    }
}
