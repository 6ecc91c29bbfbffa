/*
 * Records which mile transaction the user picked in the shared PageDataMiles, so anything holding
 * the same PageDataMiles sees the choice. Each listed direction is stored as the transaction
 * direction; only BUY, TRANSFER, SAVE_MILES and ACTIVATION also set a mile operation type, and
 * only TRANSFER sets a purchasing route. The factory passes the PageDataMiles it was given into
 * the view model.
 */
package com.weltatix.mobile.ui.miles.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.weltatix.mobile.ui.miles.model.enums.MileOperationType
import com.weltatix.mobile.ui.miles.model.enums.PurchasingRoute
import com.weltatix.mobile.ui.miles.model.enums.TransactionDirectionType

class FRMileTransactionsViewModel(
    val pageData: PageDataMiles
) : ViewModel() {

    /**
     * Sets page data according to the given transaction type
     */
    fun setPageDataWithTransactionType(transactionDirectionType: TransactionDirectionType?) {
        // A null or unlisted direction falls to the else branch and leaves pageData unchanged,
        // including values from an earlier call.
        when (transactionDirectionType) {
            TransactionDirectionType.BUY -> {
                pageData.setTransactionDirectionType(TransactionDirectionType.BUY)
                pageData.setMileType(MileOperationType.STATU)
            }
            // Sets no mile type, so a type from an earlier selection, for example STATU after BUY,
            // stays in pageData.
            TransactionDirectionType.GIFT_MILES -> {
                pageData.setTransactionDirectionType(TransactionDirectionType.GIFT_MILES)
            }
            TransactionDirectionType.TRANSFER -> {
                pageData.setTransactionDirectionType(TransactionDirectionType.TRANSFER)
                pageData.setMileType(MileOperationType.MILE_TRANSFER)
                // The only branch that sets the purchasing route; other selections keep whatever
                // route was set before.
                pageData.setPurchasingRoute(PurchasingRoute.MILE_TRANSACTIONS)
            }
            TransactionDirectionType.SAVE_MILES -> {
                pageData.setTransactionDirectionType(TransactionDirectionType.SAVE_MILES)
                pageData.setMileType(MileOperationType.MILE_REAKTIVATE)
            }
            TransactionDirectionType.ACTIVATION -> {
                pageData.setTransactionDirectionType(TransactionDirectionType.ACTIVATION)
                pageData.setMileType(MileOperationType.EXPIRE_MILE_REAKTIVATE)
            }
            TransactionDirectionType.MISSING_MILES -> {
                pageData.setTransactionDirectionType(TransactionDirectionType.MISSING_MILES)

            }
            TransactionDirectionType.MILES_CONVERTER -> {
                pageData.setTransactionDirectionType(TransactionDirectionType.MILES_CONVERTER)

            }
            TransactionDirectionType.GIFT_CARD -> {
                pageData.setTransactionDirectionType(TransactionDirectionType.GIFT_CARD)
            }
            TransactionDirectionType.REWARD_PROGRAMS -> {
                pageData.setTransactionDirectionType(TransactionDirectionType.REWARD_PROGRAMS)

            }
            else -> {}
        }
    }

    /**
     * Factory
     */
    class FRMileTransactionsViewModelFactory(
        private val pageData: PageDataMiles
    ) : ViewModelProvider.Factory {
        /**
         * Ignores modelClass, so the unchecked cast holds only when FRMileTransactionsViewModel is
         * requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return FRMileTransactionsViewModel(pageData) as T
        }
    }
}
