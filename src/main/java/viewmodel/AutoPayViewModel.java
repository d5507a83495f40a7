/*
 * Keeps the auto-pay screen's state in LiveData fields that AutoPayRepository callbacks fill. Each
 * method starts one repository call and returns its Disposable, so the caller owns the request and
 * can dispose of it when the screen goes away. Results arrive through setValue, which LiveData
 * allows only on the main thread, so each repository callback has to run there.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.naver.linewebtoon.setting.model.AutoPayRepository;
import com.naver.linewebtoon.setting.model.bean.AutoPay;
import com.naver.linewebtoon.setting.model.bean.AutoPayOrderResult;
import com.naver.linewebtoon.setting.model.bean.AutoPaySetup;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * State of the auto-pay screen: the titles with auto-buy, the result of flipping one, and the
 * payment order loaded or saved (setupFailure gets the save's answer, null when it failed).
 */
public class AutoPayViewModel extends ViewModel {

    public final MutableLiveData<List<AutoPay>> autoPays = new MutableLiveData<>();
    public final MutableLiveData<AutoPaySetup> setupResult = new MutableLiveData<>();
    public final MutableLiveData<AutoPayOrderResult> sequence = new MutableLiveData<>();
    public final MutableLiveData<AutoPayOrderResult> setupFailure = new MutableLiveData<>();

    public Disposable loadAutoPays() {
        // Always passes the fixed first argument 1, and the result replaces the whole list held in
        // autoPays rather than adding to it.
        return AutoPayRepository.loadPurchaseList(1, autoPays::setValue);
    }

    public Disposable updateAutoPay(int titleNo, int autoPay) {
        return AutoPayRepository.setup(titleNo, autoPay, setupResult::setValue);
    }

    public Disposable loadSequence() {
        return AutoPayRepository.getAutoPayOrder(sequence::setValue);
    }

    public Disposable saveSequence(String order) {
        // The save's answer goes to setupFailure, not to sequence, so observers of sequence do not
        // see an order that was saved here.
        return AutoPayRepository.setAutoPayOrder(order, setupFailure::setValue);
    }
}
