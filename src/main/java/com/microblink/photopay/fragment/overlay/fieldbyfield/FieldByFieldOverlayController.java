/*
 * Runs a field-by-field scanning overlay that steps through a list of elements, each with its own
 * parser and scan-region size, on top of a RecognizerRunnerView. For the selected element it
 * builds a ParserGroupProcessor and a recognizer chain, and fits the element's scanning and shown
 * regions inside a base region picked by screen orientation. A valid scan becomes a pending result
 * that the user accepts or, for optional elements, skips. Moving the view pager changes the
 * current element and reconfigures scanning. Once every element is accepted or skipped, the
 * accepted results are handed back to their parsers and the listener gets one SUCCESSFUL callback.
 * mAcceptedResults and mElements share indices, and mCurrentElement indexes both.
 */
package com.microblink.photopay.fragment.overlay.fieldbyfield;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.microblink.photopay.entities.parsers.Parser;
import com.microblink.photopay.entities.parsers.config.fieldbyfield.FieldByFieldBundle;
import com.microblink.photopay.entities.parsers.config.fieldbyfield.FieldByFieldElement;
import com.microblink.photopay.entities.processors.parserGroup.ParserGroupProcessor;
import com.microblink.photopay.entities.recognizers.Recognizer;
import com.microblink.photopay.entities.recognizers.RecognizerBundle;
import com.microblink.photopay.entities.recognizers.blinkinput.BlinkInputRecognizer;
import com.microblink.photopay.entities.recognizers.framegrabber.FrameGrabberRecognizer;
import com.microblink.photopay.entities.recognizers.successframe.SuccessFrameGrabberRecognizer;
import com.microblink.photopay.fragment.RecognizerRunnerFragment;
import com.microblink.photopay.fragment.overlay.BaseOverlayController;
import com.microblink.photopay.fragment.overlay.OverlayState;
import com.microblink.photopay.fragment.overlay.components.feedback.RecognitionFeedbackHandler;
import com.microblink.photopay.fragment.overlay.components.feedback.RecognitionFeedbackHandlerFactory;
import com.microblink.photopay.geometry.Rectangle;
import com.microblink.photopay.hardware.accelerometer.ShakeCallback;
import com.microblink.photopay.image.CurrentImageListener;
import com.microblink.photopay.image.Image;
import com.microblink.photopay.image.SuccessfulImageListener;
import com.microblink.photopay.library.R;
import com.microblink.photopay.metadata.MetadataCallbacks;
import com.microblink.photopay.ocr.RoiOverlayView;
import com.microblink.photopay.ocr.SlidingTabLayout;
import com.microblink.photopay.recognition.RecognitionSuccessType;
import com.microblink.photopay.secured.lIllllIlll;
import com.microblink.photopay.view.OnActivityFlipListener;
import com.microblink.photopay.view.recognition.RecognizerRunnerView;
import com.microblink.photopay.view.recognition.ScanResultListener;

import java.util.HashSet;
import java.util.Set;

/**
 * Controller class for field by field overlay
 */
public final class FieldByFieldOverlayController extends BaseOverlayController implements OnActivityFlipListener {

    /**
     * scan rectangle for portrait
     */
    public static final RectF portraitScanRegion = new Rectangle(
            0.05f, 0.34f, 0.9f, 0.15f).toRectF();

    /**
     * scan rectangle for landscape
     */
    public static final RectF landscapeScanRegion = new Rectangle(
            0.1925f, 0.3f, 0.765f, 0.2f).toRectF();

    /**
     * settings used for creating this overlay controller
     */
    public FieldByFieldOverlaySettings mOverlaySettings;

    /**
     * field by field bundle
     */
    public FieldByFieldBundle mFieldByFieldBundle;

    /**
     * group processor used for parsing incoming OCR results
     */
    public ParserGroupProcessor mParserGroupProcessor;

    /**
     * BlinkInput recognizer handle
     */
    public BlinkInputRecognizer blinkInputRecognizer;

    /**
     * Success frame grabber recognizer handle
     */
    public SuccessFrameGrabberRecognizer mSuccessFrameRecognizer;

    /**
     * When true, accept and skip always step to the next index, wrapping to 0, instead of
     * searching for an unfinished element; reconfigureScanning then keeps the result layout
     * hidden. In this mode advanceElement is never reached, so the all-done handoff never runs.
     */
    public boolean mSequentialMode;

    /**
     * current element that we are processing
     */
    public int mCurrentElement = 0;

    /**
     * current screen orientation
     */
    public int mScreenOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * layout containing pending result
     */
    public View mResultLayout;

    /**
     * layout containing "Skip" button
     */
    public View mSkipLayout;

    /**
     * parsers for all field by field elements
     */
    public FieldByFieldElement[] mElements;

    /**
     * accepted results for all field by field elements
     */
    public Parser.Result[] mAcceptedResults;

    /**
     * skipped elements indices
     */
    public Set<Integer> mSkippedElements = new HashSet<>();

    /**
     * help intent used to start activity for showing help, null if no help button should be
     * shown
     */
    public Intent mHelpIntent;

    /**
     * a listener that receives the success frame of a valid result
     */
    public SuccessfulImageListener mSuccessfulImageListener;

    /**
     * a listener for getting current image in {@link com.microblink.photopay.entities.recognizers.framegrabber.FrameGrabberRecognizer}
     */
    public CurrentImageListener mCurrentImageListener;

    /**
     * used to store pending result before it is confirmed
     */
    public Parser.Result pendingResult;

    /**
     * scan region in current screen orientation
     */
    public RectF mCurrentScanRegion;

    /**
     * metadata callbacks
     */
    public MetadataCallbacks mMetadataCallbacks = new MetadataCallbacks();

    /**
     * button for showing help
     */
    public ImageButton mHelpButton;

    /**
     * text view containing messages for user
     */
    public TextView mMessageTextView;

    /**
     * ROI overlay view used for displaying animations and scanning region
     */
    public RoiOverlayView mRoiOverlayView;

    /**
     * tab layout for switching between elements
     */
    public SlidingTabLayout mTabLayout;

    /**
     * text field showing the pending result
     */
    public EditText mResultText;

    /**
     * handler for recognition feedback animation
     */
    public RecognitionFeedbackHandler mFeedbackHandler;

    /**
     * overlay container layout
     */
    public FrameLayout mOverlayContainer;

    @Override
    public int IlIllIlIIl() {
        // Returns the integer that the settings object holds in IllIIIIllI.
        return mOverlaySettings.IllIIIIllI;
    }

    @Override
    public void IlIllIlIIl(Bundle bundle) {
        // Accepted results are not written to the bundle itself; they are pushed into each
        // element's parser before mFieldByFieldBundle.saveState(), and only a flag per index is
        // stored. Indices without an accepted result get their parser cleared, so a stale parser
        // result cannot be mistaken for an accepted one on restore.
        boolean[] savedResults = new boolean[mAcceptedResults.length];
        for (int i = 0; i < mAcceptedResults.length; ++i) {
            Parser.Result r = mAcceptedResults[i];
            if (r != null) {
                savedResults[i] = true;
                // A clone is consumed so the parser does not share the object that is still held
                // in mAcceptedResults.
                mElements[i].getParser().consumeResult(r.clone());
            } else {
                savedResults[i] = false;
                mElements[i].getParser().clearResult();
            }
        }
        mFieldByFieldBundle.saveState();
        bundle.putInt("FieldByFieldOverlayController.currentElement", mCurrentElement);
        bundle.putBooleanArray("FieldByFieldOverlayController.acceptedResults", savedResults);
    }

    /**
     * Restores the state written by IlIllIlIIl(Bundle). An index is taken back only if its flag is
     * set and its parser's result is Valid; the result is then cloned into mAcceptedResults. A
     * null bundle leaves the current element and the accepted results untouched.
     */
    @Override
    public void llIIlIlIIl(Bundle bundle) {
        if (bundle != null) {
            mCurrentElement = bundle.getInt("FieldByFieldOverlayController.currentElement", mCurrentElement);
            boolean[] unsavedResults = bundle.getBooleanArray("FieldByFieldOverlayController.acceptedResults");
            for (int i = 0; i < mAcceptedResults.length; ++i) {
                Parser.Result r = mElements[i].getParser().getResult();
                if (unsavedResults[i] && r.getResultState() == Parser.Result.State.Valid) {
                    mAcceptedResults[i] = r.clone();
                }
            }
        }
    }

    @Override
    public void llIIlIlIIl(Configuration newConfig) {
        // Does nothing until the runner view exists. After that the feedback handler is told the
        // host orientation on every configuration change, even when the orientation itself has not
        // changed.
        if (llIIIlllll == null) {
            return;
        }
        mFeedbackHandler.onOrientationChange(llIIIlllll.getHostScreenOrientation());
        mFeedbackHandler.clear();
        if (mScreenOrientation == newConfig.orientation) {
            return;
        }

        mScreenOrientation = newConfig.orientation;

        if (mScreenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            mCurrentScanRegion = landscapeScanRegion;
        } else {
            mCurrentScanRegion = portraitScanRegion;
        }

        // The overlay layout is inflated again for the new orientation, so every view reference
        // and click listener must be rebuilt by setupOverlayViews. Scanning is then reconfigured
        // with animation, but the existing recognizers are kept.
        mOverlayContainer.removeAllViews();
        IllIIIllII.getActivity().getLayoutInflater()
                .inflate(lIllllIlll.lIlIIIIlIl, mOverlayContainer, true);

        setupOverlayViews();
        if (mHelpIntent != null) {
            mHelpButton.setVisibility(View.VISIBLE);
        }
        reconfigureScanning(false, true);
    }

    @Override
    public boolean IllIIIIllI() {
        return true;
    }

    @Override
    public int llIIlIlIIl() {
        return 0;
    }

    @Override
    public void llIIIlllll() {
        // Camera metering uses the whole base region for the current orientation, not the smaller
        // region of each element.
        llIIIlllll.setMeteringAreas(new RectF[]{mCurrentScanRegion}, true);
    }

    @Override
    public void IllIIIllII() {
        // Drops whatever state mFieldByFieldBundle.saveState() stored earlier.
        mFieldByFieldBundle.clearSavedState();
    }

    public FieldByFieldOverlayController(FieldByFieldOverlaySettings settings, ScanResultListener listener) {
        super(listener);
        mOverlaySettings = settings;
        mFieldByFieldBundle = settings.IlIllIlIIl;
        mElements = mFieldByFieldBundle.getElements();

        // Has one slot per element and stays null until that element's result is accepted.
        mAcceptedResults = new Parser.Result[mElements.length];

        mHelpIntent = mOverlaySettings.llIIlIIlll;

        // The debug image callback is registered only when the settings supply one.
        if (mOverlaySettings.IllIIIllII != null) {
            mMetadataCallbacks.setDebugImageCallback(mOverlaySettings.IllIIIllII);
        }

        mSuccessfulImageListener = mOverlaySettings.lIIIIIllll;
        mCurrentImageListener = mOverlaySettings.llIIIlllll;

        mFeedbackHandler = RecognitionFeedbackHandlerFactory.create(settings.lIlIIIIlIl);
        mSequentialMode = settings.IIlIIIllIl;
    }

    /**
     * The static accessors and handlers below take the controller as an argument and simply read
     * its fields or forward to its methods.
     */
    public static View getResultLayout(FieldByFieldOverlayController controller) {
        return controller.mResultLayout;
    }

    public static EditText getResultText(FieldByFieldOverlayController controller) {
        return controller.mResultText;
    }

    /**
     * Accepts the pending result and moves to the next element.
     */
    public static void onProceed(FieldByFieldOverlayController controller) {
        // The pending result is accepted only if it is an instance of the class of the current
        // parser's result. For example, a pending result left over from an element whose parser
        // yields a different result type is dropped rather than stored under the wrong index.
        if (((Parser.Result) controller.mElements[controller.mCurrentElement].getParser().getResult()).getClass().isInstance(controller.pendingResult)) {
            controller.mAcceptedResults[controller.mCurrentElement] = controller.pendingResult;
        }
        // The pending result is cleared whether or not it was accepted, so a later accept cannot
        // reuse it.
        controller.pendingResult = null;

        if (controller.mSequentialMode) {
            controller.mCurrentElement = (controller.mCurrentElement + 1) % controller.mElements.length;
        } else {
            controller.advanceElement();
        }
        // Moving the pager to the new index is what keeps the tabs in step with the controller.
        // The page-change listener set in setupOverlayViews reacts to the selection by
        // reconfiguring scanning.
        controller.mTabLayout.getViewPager().setCurrentItem(controller.mCurrentElement);
    }

    public static RecognizerRunnerView getRecognizerRunnerView(FieldByFieldOverlayController controller) {
        return controller.llIIIlllll;
    }

    public static TextView getMessageTextView(FieldByFieldOverlayController controller) {
        return controller.mMessageTextView;
    }

    /**
     * Both this accessor and getCurrentOverlayState return the same state field.
     */
    public static OverlayState getOverlayState(FieldByFieldOverlayController controller) {
        return controller.IlIllIlIIl;
    }

    public static OverlayState getCurrentOverlayState(FieldByFieldOverlayController controller) {
        return controller.IlIllIlIIl;
    }

    public static void onBack(FieldByFieldOverlayController controller) {
        // Forwards to the back-press handling of the activity obtained from IllIIIllII.
        controller.IllIIIllII.getActivity().onBackPressed();
    }

    public static RecognizerRunnerView getCameraRunnerView(FieldByFieldOverlayController controller) {
        return controller.llIIIlllll;
    }

    public static boolean isSequentialMode(FieldByFieldOverlayController controller) {
        return controller.mSequentialMode;
    }

    public static RecognizerRunnerView getScanRunnerView(FieldByFieldOverlayController controller) {
        return controller.llIIIlllll;
    }

    public static RecognizerRunnerView getRunnerView(FieldByFieldOverlayController controller) {
        return controller.llIIIlllll;
    }

    public static void onHelp(FieldByFieldOverlayController controller) {
        // Does nothing when no help intent was configured; in that case the help button is also
        // never made visible.
        if (controller.mHelpIntent != null) {
            controller.IllIIIllII.startActivity(controller.mHelpIntent);
        }
    }

    /**
     * Skips the current element if it is optional.
     */
    public static void onSkip(FieldByFieldOverlayController controller) {
        // Required elements cannot be skipped; for them the call has no effect. An index is added
        // to mSkippedElements only once, because it is a set.
        if (controller.mElements[controller.mCurrentElement].isOptional()) {
            controller.mSkippedElements.add(controller.mCurrentElement);

            if (controller.mSequentialMode) {
                // Wraps around in the same way as onProceed. For example, with 3 elements and the
                // current one at index 2, the next index is (2 + 1) % 3 = 0.
                controller.mCurrentElement = (controller.mCurrentElement + 1) % controller.mElements.length;
            } else {
                controller.advanceElement();
            }
            controller.mTabLayout.getViewPager().setCurrentItem(controller.mCurrentElement);
        }
    }

    public static int setCurrentElement(FieldByFieldOverlayController controller, int element) {
        // Only the index is set here; scanning is not reconfigured and the pager is not moved.
        controller.mCurrentElement = element;
        return element;
    }

    public static void reconfigureScanning(FieldByFieldOverlayController controller, boolean recreateRecognizers, boolean animate) {
        controller.reconfigureScanning(recreateRecognizers, animate);
    }

    @Override
    public void onActivityFlip() {
        // Only the feedback orientation is updated here; the scan regions are changed in
        // llIIlIlIIl(Configuration).
        if (llIIIlllll != null) {
            mFeedbackHandler.onOrientationChange(llIIIlllll.getHostScreenOrientation());
        }
    }

    @Override
    public void onRecognizerRunnerFragmentAttached(RecognizerRunnerFragment runnerFragment, Activity activity) {
        // The base scan region and mScreenOrientation are set from the activity's current
        // configuration, so that llIIlIlIIl(Configuration) later rebuilds the layout only on a
        // real change.
        super.onRecognizerRunnerFragmentAttached(runnerFragment, activity);

        // initialize scan region
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mCurrentScanRegion = landscapeScanRegion;
            mScreenOrientation = Configuration.ORIENTATION_LANDSCAPE;
        } else {
            mCurrentScanRegion = portraitScanRegion;
            mScreenOrientation = Configuration.ORIENTATION_PORTRAIT;
        }

        // This is the only place skipped elements are forgotten; finishing a round in
        // advanceElement does not clear them.
        mSkippedElements.clear();
    }

    @Override
    public void onRecognizerRunnerViewCreated(RecognizerRunnerFragment runnerFragment) {
        super.onRecognizerRunnerViewCreated(runnerFragment);

        llIIIlllll.setOnActivityFlipListener(this);
        // shaking is only used for resetting the recognition state
        llIIIlllll.setShakeListener(new ShakeCallback() {
            @Override
            public void onShakingStarted() {
                // do nothing
            }

            @Override
            public void onShakingStopped() {
                // when shaking stops, reset recognition state
                getRunnerView(FieldByFieldOverlayController.this).resetRecognitionState();
            }
        });

        RecognizerRunnerView rrv = llIIIlllll;
        // The settings are applied first so that the near-scan camera option set next takes effect
        // even if those settings set it differently.
        mOverlaySettings.llIIlIlIIl.apply(rrv);
        // here comes override
        rrv.setOptimizeCameraForNearScan(true);

        // inflate default overlay views over recognizer runner view
        Activity mActivity = runnerFragment.getActivity();
        LayoutInflater inflater = mActivity.getLayoutInflater();
        // Inflated without attaching to the runner view; it is added as a child at the end, after
        // the feedback view, so the overlays are drawn above it.
        View overlaysView = inflater.inflate(lIllllIlll.IllIIIIllI, rrv, false);

        // save references to custom overlays
        mRoiOverlayView = (RoiOverlayView) overlaysView.findViewById(R.id.roi_overlay);
        mMessageTextView = (TextView) mRoiOverlayView.findViewById(R.id.txtMessage);
        mOverlayContainer = (FrameLayout) overlaysView.findViewById(R.id.overlayContainer);

        // Needs mOverlayContainer, which is assigned just above, because it looks up all controls
        // inside that container.
        setupOverlayViews();
        if (mHelpIntent != null) {
            mHelpButton.setVisibility(View.VISIBLE);
        }

        FieldByFieldElement mCurrentElement = mElements[this.mCurrentElement];
        Parser parser = mCurrentElement.getParser();

        // The first recognizer setup is built directly for the element restored or set so far.
        // Later element changes go through reconfigureScanning(true, ...).
        mParserGroupProcessor = new ParserGroupProcessor(parser);

        llIIIlllll.setRecognizerBundle(createRecognizerBundle(mParserGroupProcessor));
        // The scanning region is the one the recognizers use; the shown region is only what the
        // overlay draws. They are computed from separate relative sizes of the element.
        Rectangle scanningRegion = computeScanRegion(mCurrentElement.getScanRegionRelativeWidth(), mCurrentElement.getScanRegionRelativeHeight());
        Rectangle shownRegion = computeScanRegion(mCurrentElement.getShownScanRegionRelativeWidth(), mCurrentElement.getShownScanRegionRelativeHeight());

        llIIIlllll.setScanningRegion(scanningRegion, true);
        mRoiOverlayView.setScanningRegion(shownRegion);

        View feedbackView = mFeedbackHandler.createView(llIIIlllll, mMetadataCallbacks);
        if (feedbackView != null) {
            llIIIlllll.addChildView(feedbackView, false);
        }
        // Called with no recognizer rebuild and no animation. This sets the regions again and
        // fills in the element's text and any accepted result.
        reconfigureScanning(false, false);

        // add overlays over camera view
        llIIIlllll.addChildView(overlaysView, false);
        llIIIlllll.setMetadataCallbacks(mMetadataCallbacks);
    }

    /**
     * Always puts BlinkInputRecognizer over the given processor first and keeps it in
     * blinkInputRecognizer. When a success-image listener exists, that recognizer is wrapped in a
     * SuccessFrameGrabberRecognizer, and when a current-image listener exists a
     * FrameGrabberRecognizer is added as a second bundle entry.
     */
    private RecognizerBundle createRecognizerBundle(ParserGroupProcessor mParserGroupProcessor) {
        // prepare recognizer bundle that will be used for recognition
        BlinkInputRecognizer blinkInputRecognizer = new BlinkInputRecognizer(mParserGroupProcessor);
        this.blinkInputRecognizer = blinkInputRecognizer;

        Recognizer firstRecognizer = blinkInputRecognizer;
        // Reset on every rebuild, so onScanningDone never reads a success frame from a recognizer
        // of an earlier setup.
        mSuccessFrameRecognizer = null;

        if (mSuccessfulImageListener != null) {
            mSuccessFrameRecognizer = new SuccessFrameGrabberRecognizer(firstRecognizer);
            firstRecognizer = mSuccessFrameRecognizer;
        }

        if (mCurrentImageListener != null) {
            return new RecognizerBundle(firstRecognizer, new FrameGrabberRecognizer(mCurrentImageListener));
        } else {
            return new RecognizerBundle(firstRecognizer);
        }
    }

    @Override
    public void onScanningDone(RecognitionSuccessType recognitionSuccessType) {
        // An unsuccessful pass leaves the pending result and the UI unchanged.
        if (recognitionSuccessType == RecognitionSuccessType.UNSUCCESSFUL) {
            // nothing to do here
            return;
        }

        // Only the current element's parser is read, because only it is inside the active
        // processor.
        Parser.Result pendingResult = mElements[this.mCurrentElement].getParser().getResult();
        if (pendingResult.getResultState() == Parser.Result.State.Valid) {
            // result is valid, keep it as pending until it is accepted
            final String pendingResultString = pendingResult.toString();
            // A clone is kept so that further recognition, which may change the parser's own
            // result, does not alter what the user sees and accepts.
            this.pendingResult = pendingResult.clone();

            // show the result layout with the pending result
            IllIIIIllI.post(new Runnable() {
                @Override
                public void run() {
                    mResultText.setText(pendingResultString.trim());
                    setResultVisible(FieldByFieldOverlayController.this, true);

                    // set focus to otherwise empty result layout to make text unfocusable
                    mResultLayout.requestFocus();
                }
            });

            // The success frame is reported right away, before the user accepts the result, and
            // only if the frame recognizer produced an image.
            if (mSuccessfulImageListener != null && mSuccessFrameRecognizer != null) {
                Image successFrame = mSuccessFrameRecognizer.getResult().getSuccessFrame();
                if (successFrame != null) {
                    mSuccessfulImageListener.onSuccessfulImageAvailable(successFrame);
                }
            }
        }
    }

    /**
     * Advance to next element.
     */
    private void advanceElement() {
        // we cycle through elements, looking for one that is neither skipped nor accepted
        for (int x = (mCurrentElement + 1) % mElements.length;
             x != mCurrentElement;
             x = ++x % mElements.length) {
            if (!mSkippedElements.contains(x) &&
                    mAcceptedResults[x] == null) {
                // found next element
                mCurrentElement = x;
                return;
            }
        }

        // we have processed all elements
        // pause scanning
        llIIIlllll.pauseScanning();

        // hand accepted results to the parsers and reset the accepted results
        for (int x = 0; x < mElements.length; ++x) {
            Parser.Result result = mAcceptedResults[x];
            if (result != null) {
                mElements[x].getParser().consumeResult(result);
                mAcceptedResults[x] = null;
            } else {
                mElements[x].getParser().clearResult();
            }

        }

        // llIIlIlIIl is given a single SUCCESSFUL notification for the whole round of elements.
        llIIlIlIIl.onScanningDone(RecognitionSuccessType.SUCCESSFUL);

        llIIIlllll.resumeScanning(true);
    }

    /**
     * Binds every control in mOverlayContainer and stores references to them. It must run again
     * after each re-inflation of the container, because the old views and their listeners are
     * discarded.
     */
    private void setupOverlayViews() {
        // attach default back button listener
        mOverlayContainer.findViewById(R.id.defaultBackButton)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBack(FieldByFieldOverlayController.this);
                    }
                });

        // setup default torch button
        ImageButton torchButton = (ImageButton) mOverlayContainer.findViewById(R.id.defaultTorchButton);
        // The torch button is set up by IIlIIIllIl together with the runner view.
        IIlIIIllIl.setup(torchButton, llIIIlllll);

        // setup default help button
        mHelpButton = (ImageButton) mOverlayContainer.findViewById(R.id.defaultHelpButton);
        mHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHelp(FieldByFieldOverlayController.this);
            }
        });

        // setup accept result button
        mOverlayContainer.findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onProceed(FieldByFieldOverlayController.this);
            }
        });

        // setup skip button and layout
        mSkipLayout = mOverlayContainer.findViewById(R.id.laySkip);
        mSkipLayout.findViewById(R.id.btnSkip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSkip(FieldByFieldOverlayController.this);
            }
        });

        // setup result layout
        mResultLayout = mOverlayContainer.findViewById(R.id.layResult);
        mResultText = (EditText) mOverlayContainer.findViewById(R.id.txtResult);
        // Removing the key listener makes the result field read-only while it can still show and
        // select text.
        mResultText.setKeyListener(null);

        // setup viewpager and tab layout
        ViewPager viewPager = (ViewPager) mOverlayContainer.findViewById(R.id.viewpager);
        viewPager.setAdapter(new SamplePagerAdapter(getContext(), mElements));
        mTabLayout = (SlidingTabLayout) mOverlayContainer.findViewById(R.id.indicator);
        mTabLayout.setViewPager(viewPager);

        // The initial page is selected before the change listener is attached, so this call cannot
        // trigger a reconfiguration.
        viewPager.setCurrentItem(mCurrentElement);
        mTabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int newPos) {
                // Page changes are handled only while the overlay is RESUMED or STARTED. In those
                // states the new page becomes the current element and the recognizers are rebuilt
                // for its parser.
                if (IlIllIlIIl == OverlayState.RESUMED || getCurrentOverlayState(FieldByFieldOverlayController.this) == OverlayState.STARTED) {
                    // component is resumed or started
                    mCurrentElement = newPos;
                    reconfigureScanning(true, true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Rebuilds the recognizers if asked, applies the element's regions either at once or after a
     * 500 ms overlay animation, and then refreshes the title and result views. The runner view and
     * the ROI view are null-checked, so the region steps can run before those views exist.
     */
    private void reconfigureScanning(boolean recreateRecognizers, boolean animate) {
        final FieldByFieldElement currentElement = mElements[mCurrentElement];
        // compute scanning and shown region
        final Rectangle scanningRegion = computeScanRegion(currentElement.getScanRegionRelativeWidth(), currentElement.getScanRegionRelativeHeight());
        final Rectangle shownRegion = computeScanRegion(currentElement.getShownScanRegionRelativeWidth(), currentElement.getShownScanRegionRelativeHeight());

        if (recreateRecognizers) {
            // recreate recognizers
            Parser p = currentElement.getParser();
            mParserGroupProcessor = new ParserGroupProcessor(p);
            // The bundle is swapped on the existing runner view, and the blinkInputRecognizer and
            // mSuccessFrameRecognizer handles are replaced too.
            llIIIlllll.reconfigureRecognizers(createRecognizerBundle(mParserGroupProcessor));
        }

        if (animate) {
            // pause scanning
            if (llIIIlllll != null) {
                // Scanning stays paused for the animation. ScanningRegionAnimationCallback applies
                // the real scanning region and resumes scanning when it finishes, so frames are
                // not read with the old region.
                llIIIlllll.pauseScanning();
            }

            // animate transition
            if (mRoiOverlayView != null) {
                mRoiOverlayView.setScanningRegionAnimated(shownRegion, 500, new ScanningRegionAnimationCallback(this, scanningRegion));
            } else {
                if (llIIIlllll != null) {
                    llIIIlllll.setScanningRegion(scanningRegion, true);
                    // resume scanning
                    llIIIlllll.resumeScanning(true);
                }
            }
        } else {
            // The non-animated path neither pauses nor resumes scanning; it only replaces the
            // regions.
            if (mRoiOverlayView != null) {
                mRoiOverlayView.setScanningRegion(shownRegion);
            }
            if (llIIIlllll != null) {
                llIIIlllll.setScanningRegion(scanningRegion, true);
            }
        }

        // update title
        Parser.Result result = mAcceptedResults[this.mCurrentElement];
        // Text values are captured before the runnable is posted, so the UI shows the element and
        // accepted result current at this call.
        final String acceptedText;
        if (result != null) {
            acceptedText = result.toString();
        } else {
            acceptedText = null;
        }
        final String elementText = mElements[this.mCurrentElement].getText(getContext());
        IllIIIIllI.post(new Runnable() {
            @Override
            public void run() {
                mMessageTextView.setText(elementText);
                // In sequential mode, or when the element has no accepted text or it is empty, the
                // result layout is hidden. setResultVisible then shows the skip layout only if the
                // element is optional.
                if (mSequentialMode || acceptedText == null || acceptedText.isEmpty()) {

                    setResultVisible(FieldByFieldOverlayController.this, false);
                } else {
                    setResultVisible(FieldByFieldOverlayController.this, true);
                    mResultText.setText(acceptedText);
                }
            }
        });
    }

    /**
     * Shows either the result layout or the "Skip" layout
     *
     * @param controller controller whose views are updated
     * @param value if true, result layout will be visible, otherwise "Skip" layout will be shown
     *              for optional elements
     */
    public static void setResultVisible(FieldByFieldOverlayController controller, boolean value) {
        if (value) {
            controller.mResultLayout.setVisibility(View.VISIBLE);
            controller.mSkipLayout.setVisibility(View.GONE);
            controller.mSkipLayout.requestLayout();
        } else {
            // INVISIBLE rather than GONE keeps the result layout's space reserved while the skip
            // layout toggles.
            controller.mResultLayout.setVisibility(View.INVISIBLE);
            if (controller.mElements[controller.mCurrentElement].isOptional()) {
                controller.mSkipLayout.setVisibility(View.VISIBLE);
            } else {
                controller.mSkipLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Compute scan region rectangle within current scan region
     *
     * @param relativeWidthFactor  relative width of new scan region with regards to current scan region
     * @param relativeHeightFactor relative height of new scan region with regards to current scan region
     * @return scan region rectangle
     */
    private Rectangle computeScanRegion(float relativeWidthFactor, float relativeHeightFactor) {
        // Centres a rectangle scaled by the two factors inside the base region. For example, in
        // portrait (0.05, 0.34, 0.9, 0.15) with factors 0.5 and 1, the width is 0.45, the height
        // 0.15, and the offsets are 0.225 and 0, giving (0.275, 0.34, 0.45, 0.15).
        float width = mCurrentScanRegion.width() * relativeWidthFactor;
        float height = mCurrentScanRegion.height() * relativeHeightFactor;
        float offsetX = (mCurrentScanRegion.width() - width) / 2f;
        float offsetY = (mCurrentScanRegion.height() - height) / 2f;
        return new Rectangle(mCurrentScanRegion.left + offsetX, mCurrentScanRegion.top + offsetY, width, height);
    }

    /**
     * Holds the controller and the scanning region that is to be applied once the ROI animation
     * ends.
     */
    public static class ScanningRegionAnimationCallback implements RoiOverlayView.RoiAnimationCallback {
        public final FieldByFieldOverlayController controller;
        public final Rectangle scanRegion;

        public ScanningRegionAnimationCallback(FieldByFieldOverlayController controller, Rectangle scanRegion) {
            this.controller = controller;
            this.scanRegion = scanRegion;
        }

        @Override
        public void onAnimationFinish() {
            // apply the new scanning region and resume scanning once the animation ends
            if (FieldByFieldOverlayController.getRecognizerRunnerView(controller) != null) {
                FieldByFieldOverlayController.getCameraRunnerView(controller).setScanningRegion(scanRegion, true);
                FieldByFieldOverlayController.getScanRunnerView(controller).resumeScanning(true);
            }
        }
    }
}
