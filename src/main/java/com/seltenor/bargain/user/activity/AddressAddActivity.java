/*
 * A form that creates a shipping address, or edits one when an AddressBean arrives as the
 * "address" extra, in which case the fields are prefilled. Province, city and district come from
 * wheel dialogs. Their items are read from the province.json, city.json and area.json assets, and
 * each level is filtered by the id picked one level up (ProID for cities, CityID for districts).
 * Picking a higher level clears the levels below it. The title bar's tv_right sends every text,
 * the default flag and the add/edit choice to the presenter. The presenter reports through the
 * field error methods or addAddressSuccess, which sets SUCCESS and finishes.
 */
package com.seltenor.bargain.user.activity;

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
import com.seltenor.bargain.R;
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

public class AddressAddActivity extends BaseActivity implements IAddressAddView {
    @Bind(R.id.et_consignee)
    EditText etConsignee;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_province)
    EditText etProvince;
    @Bind(R.id.et_city)
    EditText etCity;
    @Bind(R.id.et_area)
    EditText etArea;
    @Bind(R.id.et_detailaddress)
    EditText etDetailaddress;
    @Bind(R.id.sw_default)
    Switch swDefault;
    @BindString(R.string.save)
    String rightText;
    @BindString(R.string.add_address)
    String title;

    /**
     * AddressActivity checks for this result code and reloads its list when it sees it.
     */
    public static final int SUCCESS = 1;

    private IAddressAddPresenter presenter;

    /**
     * is_default mirrors the switch and is sent with the form when saving.
     */
    private boolean is_default = false;
    /**
     * These lists hold the beans behind the wheel items. Each getProvince call replaces
     * list_province completely. getCity and getArea append to list_city and list_area, and those
     * two lists are emptied when a higher level is picked.
     */
    private List<CityBean> list_city = null;
    private List<ProvinceBean> list_province = null;
    private List<AreaBean> list_area = null;
    /**
     * Ids of the picked province and city. Both are set through the wheels below and, in edit
     * mode, from the stored province and city; they filter the next level's list.
     */
    private int ProID, CityID;

    /**
     * A non-null address means edit mode, and its id is sent on save.
     */
    private AddressBean address;

    @Override
    public int setContent() {
        return R.layout.activity_address_add;
    }

    @Override
    public void onCreate() {
        presenter = new AddressAddPresenter(this);
        address = (AddressBean) getIntent().getSerializableExtra("address");

        list_city = new ArrayList<>();
        list_province = new ArrayList<>();
        list_area = new ArrayList<>();

        if (address != null) {
            etConsignee.setText(address.getContact());
            etPhone.setText(address.getMobile());
            etProvince.setText(address.getProvince());
            etArea.setText(address.getDistrict());
            etCity.setText(address.getCity());
            etDetailaddress.setText(address.getAddress());
            // Only the exact value "Y" turns the switch on. getIs_default is dereferenced here, so
            // it must not be null in edit mode.
            swDefault.setChecked(address.getIs_default().equals("Y"));
            // The listener below is attached after this prefill, so is_default takes the stored
            // flag here and keeps it when the switch is left untouched.
            is_default = swDefault.isChecked();
            // getProvince fills list_province so that the stored province name can be matched to
            // its ProID. getCity then uses that ProID to fill list_city, so that CityID can be
            // found the same way. If a name matches nothing, the id keeps its default of 0.
            getProvince();
            for (ProvinceBean bean : list_province)
                if (bean.getName().equals(address.getProvince())) ProID = bean.getProID();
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
                // The current text, or 无 when the field is empty, is looked up among the wheel
                // items to choose the starting position. getStringPos falls back to index 0 when
                // there is no match.
                String province = etProvince.getText().toString();
                new WheelViewDialog(AddressAddActivity.this)
                        .setTitle("省份选择")
                        .setItems(getProvince())
                        .setButtonText("确定")
                        .setSelection(getStringPos(getProvince(), province == null || province.equals("") ? "无" : province))
                        .setButtonSize(16)
                        .setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
                            @Override
                            public void onItemClick(int position, String s) {
                                // position indexes list_province, which the getProvince calls just
                                // above refreshed in the same order as the wheel items.
                                ProID = list_province.get(position).getProID();
                                etProvince.setText(s);
                                // A new province invalidates the city and area, so both texts,
                                // both cached lists and the city id are reset.
                                CityID = 0;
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
                // The city wheel opens only when some city in city.json carries the current ProID.
                // Otherwise the tap does nothing.
                if (getCity().size() != 0) {
                    new WheelViewDialog(AddressAddActivity.this)
                            .setTitle("城市选择")
                            .setItems(getCity())
                            .setButtonText("确定")
                            .setSelection(getStringPos(getCity(), city == null || city.equals("") ? "无" : city))
                            .setButtonSize(16)
                            .setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
                                @Override
                                public void onItemClick(int position, String s) {
                                    CityID = list_city.get(position).getCityID();
                                    etCity.setText(s);
                                    // A new city clears the district text and the cached
                                    // districts, but leaves the province as it is.
                                    etArea.setText("");
                                    list_area.clear();
                                }
                            })
                            .setDialogStyle(Color.parseColor("#ed5552"))
                            .setCount(5)
                            .show();
                }
            }
        });

        etArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String area = etArea.getText().toString();
                // When no district matches CityID, no wheel is shown. The field is filled with
                // 无区县选择 instead.
                if (getArea().size() != 0) {
                    new WheelViewDialog(AddressAddActivity.this)
                            .setTitle("区域选择")
                            .setItems(getArea())
                            .setButtonText("确定")
                            .setSelection(getStringPos(getArea(), area == null || area.equals("") ? "无" : area))
                            .setButtonSize(16)
                            .setOnDialogItemClickListener(new WheelViewDialog.OnDialogItemClickListener() {
                                @Override
                                public void onItemClick(int position, String s) {
                                    etArea.setText(s);
                                }
                            })
                            .setDialogStyle(Color.parseColor("#ed5552"))
                            .setCount(5)
                            .show();
                } else {
                    etArea.setText("无区县选择");
                }

            }

        });

    }

    @Override
    public void initTitle() {
        mTitleBuilder.setTitleText(title)
                .setRightText(rightText);
    }

    @Override
    public void consigneeError() {
        etConsignee.setError("收货人不能为空");
    }

    @Override
    public void phoneError() {
        etPhone.setError("手机号码填写错误");
    }

    @Override
    public void provinceError() {
        etProvince.setError("省不能为空");
    }

    @Override
    public void cityError() {
        etCity.setError("市不能为空");
    }

    @Override
    public void areaError() {
        etArea.setError("区/县不能为空");
    }

    @Override
    public void detailAddressError() {
        etDetailaddress.setError("详细地址不能为空");
    }

    @Override
    public void addAddressSuccess() {
        // SUCCESS is the code AddressActivity checks before fetching its list again.
        setResult(SUCCESS);
        finish_();
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        // Values are read when the user saves, exactly as typed. Checks are left to addAddress,
        // and the …Error methods above mark the individual fields.
        String consignee = etConsignee.getText().toString();
        String phone = etPhone.getText().toString();
        String province = etProvince.getText().toString();
        String city = etCity.getText().toString();
        String area = etArea.getText().toString();
        String detail = etDetailaddress.getText().toString();
        boolean isAdd = address == null;
        // -1 is sent as the id when adding. isAdd separately tells the presenter which of the two
        // cases applies.
        int addressId = address == null ? -1 : address.getId();
        presenter.addAddress(addressId, consignee, phone, province, city, area, detail, is_default, isAdd);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }


    /**
     * Reads province.json from the assets in 1 KB chunks, parses the text with Gson into
     * list_province, and returns the names in the same order, so wheel index i matches
     * list_province index i. On an IOException the stack trace is printed and the names collected
     * so far are returned.
     */
    private List<String> getProvince() {
        List<String> list_str = null;
        try {
            list_str = new ArrayList<>();
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("province.json");
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = is.read(buf)) != -1) {

                String str = new String(buf, 0, len, "utf-8");
                sb.append(str);
            }
            is.close();

            Type type = new TypeToken<List<ProvinceBean>>() {
            }.getType();
            list_province = new Gson().fromJson(sb.toString(), type);
            for (ProvinceBean bean : list_province) {
                list_str.add(bean.getName());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list_str;
    }


    /**
     * Parses city.json and keeps only the cities whose getProID equals the current ProID. Each
     * match is added both to the returned names and to list_city. For example, with ProID 3 only
     * the beans carrying ProID 3 appear, in file order. A ProID that no city has gives an empty
     * list, which is how the city click decides whether to open.
     */
    private List<String> getCity() {
        List<String> list_str = null;
        try {
            list_str = new ArrayList<>();
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("city.json");
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = is.read(buf)) != -1) {

                String str = new String(buf, 0, len, "utf-8");
                sb.append(str);
            }
            is.close();

            Type type = new TypeToken<List<CityBean>>() {
            }.getType();
            List<CityBean> list = new Gson().fromJson(sb.toString(), type);
            for (CityBean bean : list) {
                if (bean.getProID() == ProID) {
                    list_str.add(bean.getName());
                    list_city.add(bean);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list_str;
    }

    /**
     * Works the same way as getCity, one level down: it keeps the area.json entries whose
     * getCityID equals CityID, adds them to list_area and returns their getDisName values. An
     * empty result makes the district click write the placeholder text instead of opening a wheel.
     */
    private List<String> getArea() {
        List<String> list_str = null;
        try {
            list_str = new ArrayList<>();
            StringBuffer sb = new StringBuffer();
            InputStream is = getAssets().open("area.json");
            byte[] buf = new byte[1024];
            int len = 0;
            while ((len = is.read(buf)) != -1) {

                String str = new String(buf, 0, len, "utf-8");
                sb.append(str);
            }
            is.close();

            Type type = new TypeToken<List<AreaBean>>() {
            }.getType();
            List<AreaBean> list = new Gson().fromJson(sb.toString(), type);
            for (AreaBean bean : list) {
                if (bean.getCityID() == CityID) {
                    list_area.add(bean);
                    list_str.add(bean.getDisName());
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list_str;
    }

    /**
     * A linear search for an exact match. It returns the first matching index, or 0 when str is
     * not present, so the wheel then opens on its first item. For example, with [A, B, C], "B"
     * gives 1, while "无" is absent and gives 0.
     */
    private int getStringPos(List<String> list, String str) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).equals(str)) {
                return i;
            }
        }
        return 0;
    }

}
