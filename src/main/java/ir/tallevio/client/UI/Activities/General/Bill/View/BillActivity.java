/*
 * Shows an order's invoice. It reads the order id and tracking code from the launch intent, asks
 * BillPresenter to load the bill, and when showBill is called fills the totals and a RecyclerView
 * of line items. Items with certain category feature ids are expanded into a part row and a work
 * row before the list reaches BillItemAdapter. The skeleton placeholder stays visible until
 * showBill has bound the data.
 */
package ir.tallevio.client.UI.Activities.General.Bill.View;

import android.databinding.DataBindingUtil;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import ir.tallevio.client.MasterPOJO.BillM;
import ir.tallevio.client.MasterPOJO.ItemM;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.General.Bill.b.BillPresenter;
import ir.tallevio.client.core.BaseActivity;
import ir.tallevio.client.databinding.BillBindingBase;

import java.util.ArrayList;

public class BillActivity extends BaseActivity implements BillView {
    
    private String orderId;
    private String trackingCode;
    private BillPresenter presenter;
    
    private BillBindingBase binding;
    
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        
        // Missing extras leave orderId and trackingCode null; extras present without these keys
        // give empty strings instead.
        Bundle extra = intent.getExtras();
        if (extra != null) {
            orderId = extra.getString("idOrder", "");
            trackingCode = extra.getString("trackingCode", "");
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bill);
        
        // The launch intent is routed through onNewIntent so its extras are read before setUp
        // needs orderId and trackingCode.
        onNewIntent(this.getIntent());
        
        setUp();
    }
    
    @Override
    protected void setUp() {
        super.setUp();
        
        presenter = new BillPresenter(this.context, this);
        
        // The tracking code is appended directly after the invoice title string in the toolbar,
        // with no separator added here.
        setupToolbar(1, R.color.darkPrimaryColor, getString(R.string.invoice) + trackingCode);
        
        presenter.loadBill(orderId);
    }
    
    @Override
    public void showBill(BillM billM) {
        binding.dashedLineImgv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        
        binding.orderBillRv.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false));
        binding.orderBillRv.setHasFixedSize(true);
        
        binding.billPriceTv.setText(billM.getPriceBeforeDiscount());
        binding.discountTv.setText(billM.getTotalDiscount());
        binding.billTotalAmountTv.setText(billM.getTotalPrice());
        binding.returnAmountTv.setText(billM.getReturnToWallet());
        binding.debtTv.setText(billM.getDebt());
        binding.partPriceTv.setText(billM.getTotalPartPrice());
        
        // Items without a category feature id, or with an id outside the listed set, are passed
        // through unchanged as a single row.
        ArrayList<ItemM> serviceSelectedList = new ArrayList<>();
        for (ItemM itemM : billM.getBillItems()) {
            String idCategoryFeature = itemM.getIdCategoryFeature();
            if (idCategoryFeature != null) {
                switch (idCategoryFeature) {
                    case "14":
                    case "15":
                    case "16":
                    case "25":
                    case "26":
                    case "89":
                    case "90":
                    case "91":
                    case "92":
                    case "93":
                    case "94":
                    case "95":
                    case "97":
                    case "98":
                    case "99":
                        // split into part price and work price rows
                        serviceSelectedList.add(new ItemM(itemM.getBillSubject(), itemM.getCategoryUnitValue(), itemM.getCategoryUnitMetricTitle(), itemM.getBillPriceInt() - itemM.getWorkPriceInt(), false));
                        // The first row carries the bill price minus the work price with a false
                        // flag; this row carries the work price itself with a true flag, which
                        // makes the adapter prefix its subject with a fixed label. For a bill
                        // price of 500000 and work price of 200000, the rows show 300000 and
                        // 200000.
                        serviceSelectedList.add(new ItemM(itemM.getBillSubject(), itemM.getCategoryUnitValue(), itemM.getCategoryUnitMetricTitle(), itemM.getWorkPriceInt(), true));
                        break;
                    default:
                        serviceSelectedList.add(itemM);
                        break;
                }
            } else {
                serviceSelectedList.add(itemM);
            }
        }
        BillItemAdapter billItemAdapter = new BillItemAdapter(serviceSelectedList);
        binding.orderBillRv.setAdapter(billItemAdapter);
        
        // Hiding the skeleton last means the placeholder covers the screen until every field and
        // the adapter are set.
        binding.skeletonGroup.setShowSkeleton(false);
        binding.skeletonGroup.finishAnimation();
        
    }
    
}
