package com.zaldedex.tangfentang.ui.activity.mine;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.zaldedex.commonlib.base.BaseMvpActivity;
import com.zaldedex.commonlib.widget.citypicker.bean.ProvinceBean;
import com.zaldedex.tangfentang.R;
import com.zaldedex.tangfentang.ui.bean.my.AddAddressRep;
import com.zaldedex.tangfentang.ui.bean.order.AddressInfoBean;
import com.zaldedex.tangfentang.ui.p.AddAddressPresenter;
import com.zaldedex.tangfentang.ui.v.AddAddressView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds an address, or edits the "addressInfoBean" extra. The area comes from a three-level
 * picker over the server's area list. Returns RESULT_OK once saved.
 */
public class AddAddressActivity extends BaseMvpActivity<AddAddressView, AddAddressPresenter> implements AddAddressView {
    /**
     * The "type" extra is passed to saveAddress as its tag: the presenter edits for
     * EDIT_ADDRESS_TAG, adds otherwise.
     */
    public static final int TYPE_EDIT = AddAddressPresenter.EDIT_ADDRESS_TAG;
    public static final int TYPE_ADD = AddAddressPresenter.ADD_ADDRESS_TAG;

    private EditText et_name;
    private EditText et_phone;
    private EditText et_detail;
    private TextView tv_area;
    private CheckBox cb_default;
    private int type;
    private AddressInfoBean addressInfoBean;
    private String countyId;
    private List<ProvinceBean> provinces;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address_view;
    }

    @Override
    protected AddAddressPresenter createPresenter() {
        return new AddAddressPresenter();
    }

    @Override
    protected void initView() {
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_detail = findViewById(R.id.et_detail);
        tv_area = findViewById(R.id.tv_area);
        cb_default = findViewById(R.id.cb_default);
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", TYPE_ADD);
        addressInfoBean = (AddressInfoBean) getIntent().getSerializableExtra("addressInfoBean");
        tvTitle.setText(type == TYPE_EDIT ? "编辑收货地址" : "新增收货地址");
        if (addressInfoBean != null) {
            et_name.setText(addressInfoBean.getUser_name());
            et_phone.setText(addressInfoBean.getTelphone());
            tv_area.setText(addressInfoBean.getAddress());
            et_detail.setText(addressInfoBean.getDetail_address());
            cb_default.setChecked("1".equals(addressInfoBean.getIs_top()));
            countyId = addressInfoBean.getCounty_id();
        }
    }

    @Override
    protected void setListener() {
        ivTitleBack.setOnClickListener(v -> finish());
        tv_area.setOnClickListener(v -> {
            if (provinces == null) {
                getPresenter().getCityData();
            } else {
                showAreaPicker();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(v -> getPresenter().saveAddress(this, type,
                et_name.getText().toString(), et_phone.getText().toString(), countyId, et_detail.getText().toString(),
                cb_default.isChecked(), addressInfoBean == null ? "" : addressInfoBean.getId() + ""));
    }

    private void showAreaPicker() {
        List<String> provinceNames = new ArrayList<>();
        List<List<String>> cityNames = new ArrayList<>();
        List<List<List<String>>> countyNames = new ArrayList<>();
        for (ProvinceBean province : provinces) {
            provinceNames.add(province.getName());
            List<String> cities = new ArrayList<>();
            List<List<String>> areas = new ArrayList<>();
            for (ProvinceBean.CityBean city : province.getCity()) {
                cities.add(city.getName());
                List<String> counties = new ArrayList<>();
                for (ProvinceBean.AreaBean area : city.getArea()) counties.add(area.getName());
                areas.add(counties);
            }
            cityNames.add(cities);
            countyNames.add(areas);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (o1, o2, o3, v) -> {
            ProvinceBean.CityBean city = provinces.get(o1).getCity().get(o2);
            countyId = city.getArea().get(o3).getId();
            tv_area.setText(provinceNames.get(o1) + " " + city.getName() + " " + city.getArea().get(o3).getName());
        }).setTitleText("选择地区").build();
        picker.setPicker(provinceNames, cityNames, countyNames);
        picker.show();
    }

    @Override
    public void getAllAreaDataSuccess(List<ProvinceBean> list) {
        if (list == null || list.isEmpty()) return;
        provinces = list;
        showAreaPicker();
    }

    @Override
    public void addAddressSuccess(AddAddressRep addAddressRep) {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void editAddressSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
