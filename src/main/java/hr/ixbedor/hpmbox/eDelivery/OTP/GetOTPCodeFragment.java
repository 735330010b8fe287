/*
 * Shows a one-time code and renews it on a 30-second cycle. Each resume requests a code for the
 * user's UUID and device details. The reply arrives in showOtpCode, which displays the code,
 * starts the circular timer view and arms a countdown whose end requests the next code. The cycle
 * repeats until onPause cancels the countdown. The countdown field is the one piece of shared
 * state, and every reply replaces it.
 */
package hr.ixbedor.hpmbox.eDelivery.OTP;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import hr.ixbedor.hpmbox.R;
import hr.ixbedor.hpmbox.model.user.UserService;
import hr.ixbedor.mbox.model.appUser.DeviceInfo;
import hr.ixbedor.mbox.service.eDelivery.GetOTPCodeResponse;

import unnamed.DeviceInfoProvider;
import unnamed.OtpCodeRequest;

public class GetOTPCodeFragment extends Fragment implements OtpCodeRequest.OtpCodeListener {

    @InjectView(R.id.tvOTPCode)
    public TextView tvOTPCode;
    @InjectView(R.id.timer)
    public OTPTimerView timer;

    public CountDownTimer countDownTimer = null;

    private void onTimerFinished() {
        requestOtpCode();
	}

    public static GetOTPCodeFragment newInstance() {
        return new GetOTPCodeFragment();
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_get_otp_code, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onPause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        requestOtpCode();
        super.onResume();
    }

    public final void requestOtpCode() {
        // With no activity, such as after detachment, there is no context to read the UUID from,
        // so no request is made.
        if (getActivity() == null) {
            return;
        }
        String uuId = new UserService(getActivity().getApplicationContext()).getUuid();
        if (uuId == null) {
            throw new IllegalStateException("uuid not set, cannot request OTP code");
        }
        DeviceInfo deviceInfo = DeviceInfoProvider.getDeviceInfo(getActivity().getApplicationContext());
        new OtpCodeRequest(this).request(uuId, deviceInfo);
    }

    @Override
    public void showOtpCode(GetOTPCodeResponse response) {
        String otpCode = response.getOtpCode();
        // Needs a code of at least three characters; for example "123456" shows as "123 456".
        tvOTPCode.setText(otpCode.substring(0, 3) + " " + otpCode.substring(3));

        // Cancelling the previous countdown keeps only one pending renewal, so two replies never
        // schedule two requests.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                onTimerFinished();
            }
        };
        countDownTimer.start();
        timer.startTimer(30);
    }

    @Override
    public void onOtpCodeError(GetOTPCodeResponse response) {
    }
}
