/*
 * Gives each layout listed here a ViewDataBinding subclass that holds only its root view.
 * LayoutBinding fills in ViewDataBinding's abstract members with versions that do nothing and tags
 * the root, and each small class below names one layout. The settings and sex-select bindings
 * instead extend the abstract classes in their own files, through the Impl classes here, so code
 * typed by those abstract names receives a concrete object.
 */
package com.app.maskparty.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/**
 * The bindings DataBinderMapperImpl builds, in the shape the data-binding compiler gives them. No
 * layout declares variables or expressions, so there is nothing to bind or to observe.
 */
abstract class LayoutBinding(component: DataBindingComponent?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        // setRootTag stores this binding as a tag on the root view, which is how
        // DataBindingUtil.getBinding(root) finds it later; without it, that lookup returns null.
        setRootTag(root)
    }

    /**
     * Nothing is bound, so marking everything dirty leaves no work to schedule.
     */
    override fun invalidateAll() {}
    /**
     * Reports no pending work, whatever has been called before.
     */
    override fun hasPendingBindings() = false
    /**
     * Returning false tells the caller that the variable id is not part of this layout; no id is
     * accepted, so setVariable on any of these bindings changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?) = false
    /**
     * The super call passes a local field count of 0, so no observable is registered here, and
     * false means no rebind is needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false
    /**
     * Runs when pending bindings are executed; with no expressions to evaluate, it does nothing.
     */
    override fun executeBindings() {}
}

/**
 * Each class from here on stands for one layout and is named after its file in the compiler's
 * manner, e.g. activity_perfect_userinfo gives ActivityPerfectUserinfoBinding; these classes add
 * nothing to LayoutBinding and, being Kotlin classes, are final.
 */
class ActivityAlbumPreviewBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityAvatarUploadBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityCityBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityCodeVerifyBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityConversationBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityDebugBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityEstimateUserBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityFeedBackBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityHomeBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityLoginByCodeBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityLoginUVerifyBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityMapBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityModifyWxBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityMyEstimateBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityMyLikeBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityPerfectUserinfoBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityPersonalInfoInputBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityPhotoUploadBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityPostMomentBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityRechargeDiamondBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityRechargeVipBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivitySendLocationBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
/**
 * The concrete form of ActivitySettingBinding: building it runs LayoutBinding's init first and
 * then that class's findViewById lookups, so the root must hold each view id that class declares.
 */
class ActivitySettingBindingImpl(component: DataBindingComponent?, root: View) : ActivitySettingBinding(component, root)
/**
 * The concrete form of ActivitySexSelectBinding, which adds no views, so it differs from the plain
 * classes only by its type.
 */
class ActivitySexSelectBindingImpl(component: DataBindingComponent?, root: View) : ActivitySexSelectBinding(component, root)
class ActivitySplashBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityUserHomeBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityVerifyCenterBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ActivityWebBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ConversationHeaderBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class DialogCharmGirlVerifyBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class DialogCopyWechatBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class DialogRealVerifyBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class DialogSayHiBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class DialogTipCenterBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class DialogUnlockChatBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class DialogVipRecommendBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class FragmentAlbumPreviewBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class FragmentAlbumPreviewNormalBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class FragmentHomeBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class FragmentInputPanelBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class FragmentMessageBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class FragmentMonentBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class FragmentPersonalBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemConversationBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemEstimateBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemEstimateUserBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemLocationResultBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemMessageBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemMessageTipBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemMomentAlbumBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemMomentBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemMyLikeBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemRechargeBannerBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemRechargeDiamondBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemRechargeVipBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemSayHiBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemSayHiListBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemUploadAddBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemUploadPhotoBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemUserAlbumViewBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class ItemUserBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class LayoutHotCityBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class LayoutUserInfoBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
class VipRecommendDialogBinding(component: DataBindingComponent?, root: View) : LayoutBinding(component, root)
