/*
 * Root of the sealed family of rows and payloads for the cash top-up screen, where each subtype
 * supplies its holder type and a key. Equality and hashing are routed to the subtype involved, so
 * the concrete class decides both.
 */
package com.obnevik.kakaowebtoon.framework.repository.menu.cashadd

import com.obnevik.kakaowebtoon.framework.base.BaseViewHolderData

/**
 * Subclasses pass their holder type here, and CashBalancesData passes NO_VIEW_DATA.
 */
sealed class CashAddViewData(override val viewHolderType: CashAddHolderType) : BaseViewHolderData<CashAddHolderType>() {

    abstract override val dataSourceKey: String


    /**
     * Anything that is not a CashAddViewData gives false. Otherwise the test is handed to other's
     * own equals with this as the argument. With data-class subtypes such as CashBalancesData, two
     * instances are then equal only if they are the same class with equal constructor properties.
     * The when needs no else branch because the base class is sealed.
     */
    override fun equals(other: Any?): Boolean {
        if(other is CashAddViewData){
            return when (other) {
                is CashAddHeldCashViewData -> {
                    other == this
                }
                is CashAddBannerBigViewData -> {
                    other == this

                }
                is CashAddItemViewData -> {
                    other == this

                }
                is CashAddPurchaseViewData -> {
                    other == this

                }
                is CashAddBannerViewData -> {
                    other == this

                }
                is CashAddFirstCashViewData -> {
                    other == this

                }
                is CashBalancesData -> {
                    other == this

                }
                is CashRequestData -> {
                    other == this

                }
                is CashCompleteData -> {
                    other == this

                }
                is CashPaddingData -> {
                    other == this
                }
                is BillingModeData -> {
                    other == this
                }
            }
        } else {
            return false
        }
    }

    /**
     * this.hashCode() dispatches to the most-derived override, so the subtype's own hash is
     * returned. For a data class, that hash is computed from its constructor properties.
     */
    override fun hashCode(): Int {
        return when (this) {
            is CashAddHeldCashViewData -> {
                this.hashCode()
            }
            is CashAddBannerBigViewData -> {
                this.hashCode()

            }
            is CashAddItemViewData -> {
                this.hashCode()

            }
            is CashAddPurchaseViewData -> {
                this.hashCode()

            }
            is CashAddBannerViewData -> {
                this.hashCode()

            }
            is CashAddFirstCashViewData -> {
                this.hashCode()

            }
            is CashBalancesData -> {
                this.hashCode()

            }
            is CashRequestData -> {
                this.hashCode()

            }
            is CashCompleteData -> {
                this.hashCode()

            }
            is CashPaddingData -> {
                this.hashCode()
            }
            is BillingModeData -> {
                this.hashCode()
            }
        }
    }


}
