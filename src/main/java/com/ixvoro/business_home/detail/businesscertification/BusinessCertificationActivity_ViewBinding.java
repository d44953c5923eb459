/*
 * Binds and clears the seven view fields of BusinessCertificationActivity against a source view
 * tree. The constructor fails if any id is missing or its view has the wrong class.
 */
package com.ixvoro.business_home.detail.businesscertification;

import app.drawable2.ResourceIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class BusinessCertificationActivity_ViewBinding implements Unbinder {
   /**
    * Cleared by unbind; a null value here makes a later unbind throw.
    */
   private BusinessCertificationActivity target;

   @UiThread
   public BusinessCertificationActivity_ViewBinding(BusinessCertificationActivity target, View source) {
      this.target = target;
      // The class check means the layout's toolbar must be the androidx appcompat Toolbar, and the
      // banner must be the youth Banner.
      target.toolbar = Utils.findRequiredViewAsType(source, ResourceIds.activity_business_certification_toolbar, "field 'toolbar'", Toolbar.class);
      target.banner = Utils.findRequiredViewAsType(source, ResourceIds.activity_business_certification_images, "field 'banner'", Banner.class);
      target.tvTitleText = Utils.findRequiredViewAsType(source, ResourceIds.activity_business_certification_title_text, "field 'tvTitleText'", TextView.class);
      target.tvSupplierName = Utils.findRequiredViewAsType(source, ResourceIds.activity_business_certification_tv_supplier_name, "field 'tvSupplierName'", TextView.class);
      target.tvSupplierTel = Utils.findRequiredViewAsType(source, ResourceIds.activity_business_certification_tv_supplier_tel, "field 'tvSupplierTel'", TextView.class);
      target.tvIntroduce = Utils.findRequiredViewAsType(source, ResourceIds.activity_business_certification_tv_introduce, "field 'tvIntroduce'", TextView.class);
      target.llSupplierInfo = Utils.findRequiredViewAsType(source, ResourceIds.activity_business_certification_ll_supplier_info, "field 'llSupplierInfo'", LinearLayout.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      // The target is copied and this.target nulled before the fields are cleared, so only the
      // first unbind succeeds.
      BusinessCertificationActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.toolbar = null;
         target.banner = null;
         target.tvTitleText = null;
         target.tvSupplierName = null;
         target.tvSupplierTel = null;
         target.tvIntroduce = null;
         target.llSupplierInfo = null;
      }
   }
}
