/*
 * Wires shared service objects into screens, adapters, popups and helpers by setting their fields.
 * A Builder takes an AppModule, and build() passes it to the private constructor. initialize()
 * then wraps each of the module's five provider factories in a DoubleCheck, so each service is
 * created at most once per component and then reused. Each public inject overload hands its
 * argument to a private helper, which pulls services from those cached providers and stores them
 * through the target type's MembersInjector. All component state lives in the five provider
 * fields, which are assigned once during construction and only read afterward.
 */
package com.brimeria.dagger;

import android.content.Context;

import com.brimeria.MainActivity;
import com.brimeria.MainActivity_MembersInjector;
import com.brimeria.MintShowApplication;
import com.brimeria.SplashScreen;
import com.brimeria.SplashScreen_MembersInjector;
import com.brimeria.activity_tab.activity_adapter.Favorites_Adapter;
import com.brimeria.activity_tab.activity_adapter.Favorites_Adapter_MembersInjector;
import com.brimeria.activity_tab.activity_adapter.Messages_Adapter;
import com.brimeria.activity_tab.activity_adapter.Messages_Adapter_MembersInjector;
import com.brimeria.activity_tab.activity_fragment.MessagesFragment;
import com.brimeria.activity_tab.activity_fragment.MessagesFragment_MembersInjector;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.add_mint_showroom.Upload_Mint_MembersInjector;
import com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom;
import com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom_MembersInjector;
import com.brimeria.complimint.adapter.CommentAdapter;
import com.brimeria.complimint.CommentAdapter_MembersInjector;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.complimint.ComplimintPopup_MembersInjector;
import com.brimeria.database.DbWorkerThread;
import com.brimeria.database.DbWorkerThread_MembersInjector;
import com.brimeria.database.MintShowDB;
import com.brimeria.discover_tab.DiscoverTrendingMints;
import com.brimeria.discover_tab.DiscoverTrendingMintsAdapter;
import com.brimeria.discover_tab.DiscoverTrendingMintsAdapter_MembersInjector;
import com.brimeria.discover_tab.DiscoverTrendingMints_MembersInjector;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp_MembersInjector;
import com.brimeria.gamification_pop.MintStreakPopUp;
import com.brimeria.gamification_pop.MintStreakPopUp_MembersInjector;
import com.brimeria.global_search.Global_search_Mints;
import com.brimeria.global_search.Global_search_Mints_MembersInjector;
import com.brimeria.global_search.adapter.MainListAdapter;
import com.brimeria.global_search.adapter.MainListAdapter_MembersInjector;
import com.brimeria.global_search.adapter.RecyclerSearchMintsAdapter;
import com.brimeria.global_search.adapter.RecyclerSearchMintsAdapter_MembersInjector;
import com.brimeria.global_search.new_search.FindFriendActivity;
import com.brimeria.global_search.new_search.FindFriendActivity_MembersInjector;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.global_search.new_search.NewSearchFeature_MembersInjector;
import com.brimeria.global_search.new_search.fragments.ConnetctFriend;
import com.brimeria.global_search.new_search.fragments.ConnetctFriend_MembersInjector;
import com.brimeria.global_search.new_search.fragments.MintsSearch;
import com.brimeria.global_search.new_search.fragments.MintsSearch_MembersInjector;
import com.brimeria.global_search.new_search.fragments.PeopleSearch;
import com.brimeria.global_search.new_search.fragments.PeopleSearch_MembersInjector;
import com.brimeria.global_search.new_search.fragments.ShowRoomSearch;
import com.brimeria.global_search.new_search.fragments.ShowRoomSearch_MembersInjector;
import com.brimeria.invite_and_share.Contacts_Share.Mint_showroom_ContactEmail_share;
import com.brimeria.invite_and_share.Contacts_Share.Mint_showroom_ContactEmail_share_MembersInjector;
import com.brimeria.invite_and_share.DynamicHeightAdapter;
import com.brimeria.invite_and_share.DynamicHeightAdapter_MembersInjector;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_External_Share;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_External_Share_MembersInjector;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_Internal_Share;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_Internal_Share_MembersInjector;
import com.brimeria.mints.DoubleColumnMintsList;
import com.brimeria.mints.DoubleColumnMintsList_MembersInjector;
import com.brimeria.mints.EditMintDetail;
import com.brimeria.mints.EditMintDetail_MembersInjector;
import com.brimeria.mints.EditRemint;
import com.brimeria.mints.EditRemint_MembersInjector;
import com.brimeria.mints.Remint;
import com.brimeria.mints.Remint_MembersInjector;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList_MembersInjector;
import com.brimeria.mints.adapters.MintDetailAdapter_two;
import com.brimeria.mints.adapters.MintDetailAdapter_two_MembersInjector;
import com.brimeria.mints.adapters.RecyclerMintsAdapter;
import com.brimeria.mints.adapters.RecyclerMintsAdapter_MembersInjector;
import com.brimeria.mints.adapters.ShowRoomMintsAdapter;
import com.brimeria.mints.adapters.ShowRoomMintsAdapter_MembersInjector;
import com.brimeria.mints.adapters.SignatureShowRmMintsAdapter;
import com.brimeria.mints.adapters.SignatureShowRmMintsAdapter_MembersInjector;
import com.brimeria.mints.highfivedme.HiveFiveMemberListAdapter;
import com.brimeria.mints.highfivedme.HiveFiveMemberListAdapter_MembersInjector;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.onborading.Global_Discover_Login_MembersInjector;
import com.brimeria.onborading.Global_discover_signup;
import com.brimeria.onborading.Global_discover_signup_MembersInjector;
import com.brimeria.onborading.Terms_Condition;
import com.brimeria.onborading.Terms_Condition_MembersInjector;
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity;
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity_MembersInjector;
import com.brimeria.onborading.new_onboarding.Showing_Auto_Join_Popup;
import com.brimeria.onborading.new_onboarding.Showing_Auto_Join_Popup_MembersInjector;
import com.brimeria.onborading.new_onboarding.fragments.Select3InterestCochingTip;
import com.brimeria.onborading.new_onboarding.fragments.Select3InterestCochingTip_MembersInjector;
import com.brimeria.profile.EditProfile;
import com.brimeria.profile.EditProfile_MembersInjector;
import com.brimeria.profile_tab.LogedInUserFollowersFragment;
import com.brimeria.profile_tab.LogedInUserFollowersFragment_MembersInjector;
import com.brimeria.profile_tab.LogedInUserProfileDetail;
import com.brimeria.profile_tab.LogedInUserProfileDetail_MembersInjector;
import com.brimeria.profile_tab.LogedInUserProfileMints;
import com.brimeria.profile_tab.LogedInUserProfileMints_MembersInjector;
import com.brimeria.profile_tab.LogedInUserShowroomFragment;
import com.brimeria.profile_tab.LogedInUserShowroomFragment_MembersInjector;
import com.brimeria.profile_tab.OtherUserFollowersFragment;
import com.brimeria.profile_tab.OtherUserFollowersFragment_MembersInjector;
import com.brimeria.profile_tab.OtherUserProfileDetail;
import com.brimeria.profile_tab.OtherUserProfileDetail_MembersInjector;
import com.brimeria.profile_tab.OtherUserProfileMints;
import com.brimeria.profile_tab.OtherUserProfileMintsAdapter;
import com.brimeria.profile_tab.OtherUserProfileMintsAdapter_MembersInjector;
import com.brimeria.profile_tab.OtherUserShowroomFragment;
import com.brimeria.profile_tab.OtherUserShowroomFragment_MembersInjector;
import com.brimeria.profile_tab.ProfileMintsAdapter;
import com.brimeria.profile_tab.ProfileMintsAdapter_MembersInjector;
import com.brimeria.showrooms.CategoryRepository;
import com.brimeria.showrooms.CategoryRepository_MembersInjector;
import com.brimeria.showrooms.ShowRoomDoubleMints;
import com.brimeria.showrooms.ShowRoomDoubleMints_MembersInjector;
import com.brimeria.showrooms.ShowRoomHeader;
import com.brimeria.showrooms.ShowRoomHeader_MembersInjector;
import com.brimeria.showrooms.SignatureShowroomDoubleMints;
import com.brimeria.showrooms.SignatureShowroomDoubleMints_MembersInjector;
import com.brimeria.showrooms.share.adapter.MemberListAdapter;
import com.brimeria.showrooms.share.adapter.MemberListAdapter_MembersInjector;
import com.brimeria.suggest_friend.Find_Friends.ExpandableListTestActivity;
import com.brimeria.suggest_friend.Find_Friends.ExpandableListTestActivity_MembersInjector;
import com.brimeria.suggest_friend.Find_Friends_Adapter.Find_Friends_Social_List_Adapter;
import com.brimeria.suggest_friend.Find_Friends_Adapter.Find_Friends_Social_List_Adapter_MembersInjector;
import com.brimeria.suggest_friend.Find_Friends_Adapter.TestBaseAdapter;
import com.brimeria.suggest_friend.Find_Friends_Adapter.TestBaseAdapter_MembersInjector;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.ComanMethods_MembersInjector;
import com.brimeria.utils.Mint_Utilities;
import com.brimeria.utils.Mint_Utilities_MembersInjector;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;
import com.brimeria.video_image_uploading.UploadingTask;
import com.brimeria.video_image_uploading.UploadingTask_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached source of the MintShowDB instance. After initialize() it is a DoubleCheck, so every
   * get() on this component returns the object built by the first get().
   */
  private Provider<MintShowDB> provideMintShowDBProvider;

  /**
   * Cached MyUtils source shared by the adapters, the edit and upload screens, ComplimintPopup and
   * the ComanMethods helper below. There is one instance per component.
   */
  private Provider<MyUtils> provideMyUtilsProvider;

  /**
   * Cached MixPanelEvents source. More private inject helpers read this field than any other, so
   * it is the service most likely to be built by whichever target is injected first.
   */
  private Provider<MixPanelEvents> provideMixPanelEventProvider;

  /**
   * Cached ComanMethods source. inject(ComanMethods) separately fills a caller-supplied
   * ComanMethods with MyUtils and does not read this field.
   */
  private Provider<ComanMethods> provideCommanMethodProvider;

  /**
   * Cached application Context source. PeopleSearch is the only target it is handed to.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already checked that appModule
   * is set before this runs.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starting point for creating a component: call appModule(...) and then build(). Each build()
   * yields an independent component with its own caches, so two components never share service
   * objects.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates the five cached providers. Each factory receives the value of builder.appModule at
   * this moment, so assigning a different module to the Builder later does not affect this
   * component. DoubleCheck delays calling the wrapped factory until the first get(). Example: on a
   * fresh component, if MainActivity is the first target, its injection builds MixPanelEvents,
   * then ComanMethods, then MintShowDB, and every later target reuses those three objects.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck builds the value under a lock on the first get() and caches it. Concurrent first
    // calls from different threads therefore still end up sharing one database object.
    this.provideMintShowDBProvider =
        DoubleCheck.provider(AppModule_ProvideMintShowDBFactory.create(builder.appModule));
    this.provideMyUtilsProvider =
        DoubleCheck.provider(AppModule_ProvideMyUtilsFactory.create(builder.appModule));
    this.provideMixPanelEventProvider =
        DoubleCheck.provider(AppModule_ProvideMixPanelEventFactory.create(builder.appModule));
    this.provideCommanMethodProvider =
        DoubleCheck.provider(AppModule_ProvideCommanMethodFactory.create(builder.appModule));
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));
  }

  /**
   * Accepts the application object but assigns nothing and reads no provider, so calling it
   * creates no services.
   */
  @Override
  public void inject(MintShowApplication application) {}

  /**
   * Each public overload below follows this shape. It delegates to the matching private helper and
   * discards the helper's return value, because the helper changes the passed object in place.
   */
  @Override
  public void inject(DiscoverTrendingMints discoverTrendingMints) {
    injectDiscoverTrendingMints(discoverTrendingMints);
  }

  /**
   * MintDetailAdapter_two draws on three services (MyUtils, MintShowDB and MixPanelEvents), more
   * than any other adapter here receives.
   */
  @Override
  public void inject(MintDetailAdapter_two mintDetailAdapter_two) {
    injectMintDetailAdapter_two(mintDetailAdapter_two);
  }

  @Override
  public void inject(
      Showing_Auto_Join_Popup showing_Auto_Join_Popup) {
    injectShowing_Auto_Join_Popup(showing_Auto_Join_Popup);
  }

  @Override
  public void inject(UploadingTask uploadingTask) {
    injectUploadingTask(uploadingTask);
  }

  @Override
  public void inject(LogedInUserProfileMints logedInUserProfileMints) {
    injectLogedInUserProfileMints(logedInUserProfileMints);
  }

  @Override
  public void inject(SignatureShowroomDoubleMints signatureShowroomDoubleMints) {
    injectSignatureShowroomDoubleMints(signatureShowroomDoubleMints);
  }

  @Override
  public void inject(OtherUserShowroomFragment otherUserShowroomFragment) {
    injectOtherUserShowroomFragment(otherUserShowroomFragment);
  }

  @Override
  public void inject(OtherUserProfileDetail otherUserProfileDetail) {
    injectOtherUserProfileDetail(otherUserProfileDetail);
  }

  /**
   * Like the application overload, this one makes no assignments on its argument and triggers no
   * provider.
   */
  @Override
  public void inject(OtherUserProfileMints otherUserProfileMints) {}

  @Override
  public void inject(MessagesFragment messagesFragment) {
    injectMessagesFragment(messagesFragment);
  }

  @Override
  public void inject(LogedInUserProfileDetail logedInUserProfileDetail) {
    injectLogedInUserProfileDetail(logedInUserProfileDetail);
  }

  @Override
  public void inject(Upload_Mint upload_Mint) {
    injectUpload_Mint(upload_Mint);
  }

  /**
   * Gives the worker the same MintShowDB object that screens and adapters receive from this
   * component.
   */
  @Override
  public void inject(DbWorkerThread dbWorkerThread) {
    injectDbWorkerThread(dbWorkerThread);
  }

  /**
   * DoubleColumnMintsList and SingleColumnMintsList both end up holding the same MintShowDB and
   * MixPanelEvents objects, because both helpers read the same cached providers.
   */
  @Override
  public void inject(DoubleColumnMintsList doubleColumnMintsList) {
    injectDoubleColumnMintsList(doubleColumnMintsList);
  }

  @Override
  public void inject(SingleColumnMintsList singleColumnMintsList) {
    injectSingleColumnMintsList(singleColumnMintsList);
  }

  @Override
  public void inject(OtherUserProfileMintsAdapter otherUserProfileMintsAdapter) {
    injectOtherUserProfileMintsAdapter(otherUserProfileMintsAdapter);
  }

  @Override
  public void inject(RecyclerMintsAdapter recyclerMintsAdapter) {
    injectRecyclerMintsAdapter(recyclerMintsAdapter);
  }

  @Override
  public void inject(SignatureShowRmMintsAdapter signatureShowRmMintsAdapter) {
    injectSignatureShowRmMintsAdapter(signatureShowRmMintsAdapter);
  }

  @Override
  public void inject(ShowRoomMintsAdapter showRoomMintsAdapter) {
    injectShowRoomMintsAdapter(showRoomMintsAdapter);
  }

  @Override
  public void inject(DiscoverTrendingMintsAdapter discoverTrendingMintsAdapter) {
    injectDiscoverTrendingMintsAdapter(discoverTrendingMintsAdapter);
  }

  @Override
  public void inject(ProfileMintsAdapter profileMintsAdapter) {
    injectProfileMintsAdapter(profileMintsAdapter);
  }

  @Override
  public void inject(CommentAdapter commentAdapter) {
    injectCommentAdapter(commentAdapter);
  }

  @Override
  public void inject(ComplimintPopup complimintPopup) {
    injectComplimintPopup(complimintPopup);
  }

  @Override
  public void inject(EditRemint editRemint) {
    injectEditRemint(editRemint);
  }

  @Override
  public void inject(EditMintDetail editMintDetail) {
    injectEditMintDetail(editMintDetail);
  }

  @Override
  public void inject(RecyclerSearchMintsAdapter recyclerSearchMintsAdapter) {
    injectRecyclerSearchMintsAdapter(recyclerSearchMintsAdapter);
  }

  @Override
  public void inject(Favorites_Adapter favorites_Adapter) {
    injectFavorites_Adapter(favorites_Adapter);
  }

  /**
   * Fills a caller-supplied ComanMethods. That object may differ from the one
   * provideCommanMethodProvider hands to other targets.
   */
  @Override
  public void inject(ComanMethods comanMethods) {
    injectComanMethods(comanMethods);
  }

  @Override
  public void inject(Remint remint) {
    injectRemint(remint);
  }

  @Override
  public void inject(Mint_Showroom_Internal_Share mint_Showroom_Internal_Share) {
    injectMint_Showroom_Internal_Share(mint_Showroom_Internal_Share);
  }

  @Override
  public void inject(Mint_Showroom_External_Share mint_Showroom_External_Share) {
    injectMint_Showroom_External_Share(mint_Showroom_External_Share);
  }

  /**
   * ShowRoomDoubleMints receives only analytics, unlike SignatureShowroomDoubleMints, which also
   * gets the database.
   */
  @Override
  public void inject(ShowRoomDoubleMints showRoomDoubleMints) {
    injectShowRoomDoubleMints(showRoomDoubleMints);
  }

  @Override
  public void inject(LogedInUserShowroomFragment logedInUserShowroomFragment) {
    injectLogedInUserShowroomFragment(logedInUserShowroomFragment);
  }

  @Override
  public void inject(NewSearchFeature newSearchFeature) {
    injectNewSearchFeature(newSearchFeature);
  }

  @Override
  public void inject(EditProfile editProfile) {
    injectEditProfile(editProfile);
  }

  @Override
  public void inject(ShowRoomHeader showRoomHeader) {
    injectShowRoomHeader(showRoomHeader);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public void inject(MainListAdapter mainListAdapter) {
    injectMainListAdapter(mainListAdapter);
  }

  @Override
  public void inject(Global_search_Mints global_search_Mints) {
    injectGlobal_search_Mints(global_search_Mints);
  }

  @Override
  public void inject(FindFriendActivity findFriendActivity) {
    injectFindFriendActivity(findFriendActivity);
  }

  @Override
  public void inject(LogedInUserFollowersFragment logedInUserFollowersFragment) {
    injectLogedInUserFollowersFragment(logedInUserFollowersFragment);
  }

  @Override
  public void inject(OtherUserFollowersFragment otherUserFollowersFragment) {
    injectOtherUserFollowersFragment(otherUserFollowersFragment);
  }

  @Override
  public void inject(Mint_Utilities mint_Utilities) {
    injectMint_Utilities(mint_Utilities);
  }

  @Override
  public void inject(DynamicHeightAdapter dynamicHeightAdapter) {
    injectDynamicHeightAdapter(dynamicHeightAdapter);
  }

  @Override
  public void inject(Select3InterestCochingTip select3InterestCochingTip) {
    injectSelect3InterestCochingTip(select3InterestCochingTip);
  }

  @Override
  public void inject(ExpandableListTestActivity expandableListTestActivity) {
    injectExpandableListTestActivity(expandableListTestActivity);
  }

  @Override
  public void inject(HiveFiveMemberListAdapter hiveFiveMemberListAdapter) {
    injectHiveFiveMemberListAdapter(hiveFiveMemberListAdapter);
  }

  @Override
  public void inject(CreateShowRoom createShowRoom) {
    injectCreateShowRoom(createShowRoom);
  }

  @Override
  public void inject(SplashScreen splashScreen) {
    injectSplashScreen(splashScreen);
  }

  @Override
  public void inject(MintStreakCoachtipPopUp mintStreakCoachtipPopUp) {
    injectMintStreakCoachtipPopUp(mintStreakCoachtipPopUp);
  }

  @Override
  public void inject(ShowRoomSearch showRoomSearch) {
    injectShowRoomSearch(showRoomSearch);
  }

  @Override
  public void inject(Global_Discover_Login global_Discover_Login) {
    injectGlobal_Discover_Login(global_Discover_Login);
  }

  @Override
  public void inject(TestBaseAdapter testBaseAdapter) {
    injectTestBaseAdapter(testBaseAdapter);
  }

  @Override
  public void inject(ConnetctFriend connetctFriend) {
    injectConnetctFriend(connetctFriend);
  }

  /**
   * Its helper is the only one that reads the Context provider.
   */
  @Override
  public void inject(PeopleSearch peopleSearch) {
    injectPeopleSearch(peopleSearch);
  }

  @Override
  public void inject(MintStreakPopUp mintStreakPopUp) {
    injectMintStreakPopUp(mintStreakPopUp);
  }

  @Override
  public void inject(OnBordingSlidingMainActivity onBordingSlidingMainActivity) {
    injectOnBordingSlidingMainActivity(onBordingSlidingMainActivity);
  }

  @Override
  public void inject(Global_discover_signup global_discover_signup) {
    injectGlobal_discover_signup(global_discover_signup);
  }

  @Override
  public void inject(MintsSearch mintsSearch) {
    injectMintsSearch(mintsSearch);
  }

  @Override
  public void inject(Messages_Adapter messages_Adapter) {
    injectMessages_Adapter(messages_Adapter);
  }

  @Override
  public void inject(Terms_Condition terms_Condition) {
    injectTerms_Condition(terms_Condition);
  }

  @Override
  public void inject(Find_Friends_Social_List_Adapter find_Friends_Social_List_Adapter) {
    injectFind_Friends_Social_List_Adapter(find_Friends_Social_List_Adapter);
  }

  @Override
  public void inject(MemberListAdapter memberListAdapter) {
    injectMemberListAdapter(memberListAdapter);
  }

  @Override
  public void inject(CategoryRepository categoryRepository) {
    injectCategoryRepository(categoryRepository);
  }

  @Override
  public void inject(Mint_showroom_ContactEmail_share mint_showroom_ContactEmail_share) {
    injectMint_showroom_ContactEmail_share(mint_showroom_ContactEmail_share);
  }

  /**
   * Fetches the database from its cache, building it on the first request, and stores it through
   * the member injector. It returns the same instance it was given.
   */
  private DiscoverTrendingMints injectDiscoverTrendingMints(
      DiscoverTrendingMints instance) {
    DiscoverTrendingMints_MembersInjector.injectMyshowDb(instance, provideMintShowDBProvider.get());
    return instance;
  }

  /**
   * Fetches three services in this order. Because each provider caches its result, the order only
   * decides which object is constructed first when none exists yet.
   */
  private MintDetailAdapter_two injectMintDetailAdapter_two(
      MintDetailAdapter_two instance) {
    MintDetailAdapter_two_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    MintDetailAdapter_two_MembersInjector.injectMintShowDB(instance, provideMintShowDBProvider.get());
    MintDetailAdapter_two_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private Showing_Auto_Join_Popup injectShowing_Auto_Join_Popup(
      Showing_Auto_Join_Popup instance) {
    Showing_Auto_Join_Popup_MembersInjector.injectMintShowDB(instance, provideMintShowDBProvider.get());
    Showing_Auto_Join_Popup_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * Receives three services. On a fresh component, the first call here constructs MixPanelEvents
   * before ComanMethods, and ComanMethods before MintShowDB.
   */
  private UploadingTask injectUploadingTask(UploadingTask instance) {
    UploadingTask_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    UploadingTask_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    UploadingTask_MembersInjector.injectMMintShowDB(instance, provideMintShowDBProvider.get());
    return instance;
  }

  private LogedInUserProfileMints injectLogedInUserProfileMints(
      LogedInUserProfileMints instance) {
    LogedInUserProfileMints_MembersInjector.injectMyshowDB(instance, provideMintShowDBProvider.get());
    LogedInUserProfileMints_MembersInjector.injectMixPanelEvents(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private SignatureShowroomDoubleMints injectSignatureShowroomDoubleMints(
      SignatureShowroomDoubleMints instance) {
    SignatureShowroomDoubleMints_MembersInjector.injectMintshowDb(instance, provideMintShowDBProvider.get());
    SignatureShowroomDoubleMints_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private OtherUserShowroomFragment injectOtherUserShowroomFragment(
      OtherUserShowroomFragment instance) {
    OtherUserShowroomFragment_MembersInjector.injectMintshowDb(instance, provideMintShowDBProvider.get());
    OtherUserShowroomFragment_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private OtherUserProfileDetail injectOtherUserProfileDetail(
      OtherUserProfileDetail instance) {
    OtherUserProfileDetail_MembersInjector.injectMyshowDB(instance, provideMintShowDBProvider.get());
    OtherUserProfileDetail_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * Needs only the database. If a MessagesFragment is injected before any other target, this call
   * is what first runs the MintShowDB factory.
   */
  private MessagesFragment injectMessagesFragment(MessagesFragment instance) {
    MessagesFragment_MembersInjector.injectMMintShowDB(instance, provideMintShowDBProvider.get());
    return instance;
  }

  /**
   * Same pattern as the OtherUserProfileDetail helper: database first, then analytics, both from
   * the shared caches.
   */
  private LogedInUserProfileDetail injectLogedInUserProfileDetail(
      LogedInUserProfileDetail instance) {
    LogedInUserProfileDetail_MembersInjector.injectMyshowDB(instance, provideMintShowDBProvider.get());
    LogedInUserProfileDetail_MembersInjector.injectEvents(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * Upload_Mint gets the database, MyUtils and analytics. Repeated injections of new Upload_Mint
   * objects all receive those same three instances.
   */
  private Upload_Mint injectUpload_Mint(Upload_Mint instance) {
    Upload_Mint_MembersInjector.injectMMintShowDB(instance, provideMintShowDBProvider.get());
    Upload_Mint_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    Upload_Mint_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * A single assignment. Calling it twice on the same object just sets the field again to the
   * identical cached database.
   */
  private DbWorkerThread injectDbWorkerThread(DbWorkerThread instance) {
    DbWorkerThread_MembersInjector.injectMyshowDB(instance, provideMintShowDBProvider.get());
    return instance;
  }

  private DoubleColumnMintsList injectDoubleColumnMintsList(
      DoubleColumnMintsList instance) {
    DoubleColumnMintsList_MembersInjector.injectMyshowDB(instance, provideMintShowDBProvider.get());
    DoubleColumnMintsList_MembersInjector.injectMixPanelEvents(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * Two separate members of SingleColumnMintsList both receive the database. Since the provider
   * caches, both fields refer to the one shared MintShowDB, not to two copies.
   */
  private SingleColumnMintsList injectSingleColumnMintsList(
      SingleColumnMintsList instance) {
    SingleColumnMintsList_MembersInjector.injectMyshowDB(instance, provideMintShowDBProvider.get());
    SingleColumnMintsList_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    SingleColumnMintsList_MembersInjector.injectMintShowDB(instance, provideMintShowDBProvider.get());
    return instance;
  }

  /**
   * Adapters in this group get MyUtils and, in some cases, MixPanelEvents. Both come from the same
   * per-component caches the screens use.
   */
  private OtherUserProfileMintsAdapter injectOtherUserProfileMintsAdapter(
      OtherUserProfileMintsAdapter instance) {
    OtherUserProfileMintsAdapter_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    OtherUserProfileMintsAdapter_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private RecyclerMintsAdapter injectRecyclerMintsAdapter(
      RecyclerMintsAdapter instance) {
    RecyclerMintsAdapter_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    RecyclerMintsAdapter_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * SignatureShowRmMintsAdapter, ShowRoomMintsAdapter, DiscoverTrendingMintsAdapter, EditRemint,
   * EditMintDetail and Favorites_Adapter each get MyUtils alone. Injecting only these targets
   * leaves the other four providers untouched.
   */
  private SignatureShowRmMintsAdapter injectSignatureShowRmMintsAdapter(
      SignatureShowRmMintsAdapter instance) {
    SignatureShowRmMintsAdapter_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    return instance;
  }

  private ShowRoomMintsAdapter injectShowRoomMintsAdapter(
      ShowRoomMintsAdapter instance) {
    ShowRoomMintsAdapter_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    return instance;
  }

  private DiscoverTrendingMintsAdapter injectDiscoverTrendingMintsAdapter(
      DiscoverTrendingMintsAdapter instance) {
    DiscoverTrendingMintsAdapter_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    return instance;
  }

  private ProfileMintsAdapter injectProfileMintsAdapter(
      ProfileMintsAdapter instance) {
    ProfileMintsAdapter_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    ProfileMintsAdapter_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * Combines MyUtils and ComanMethods without analytics. ComplimintPopup, next, gets the same two
   * objects plus MixPanelEvents.
   */
  private CommentAdapter injectCommentAdapter(CommentAdapter instance) {
    CommentAdapter_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    CommentAdapter_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  private ComplimintPopup injectComplimintPopup(ComplimintPopup instance) {
    ComplimintPopup_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    ComplimintPopup_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    ComplimintPopup_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  private EditRemint injectEditRemint(EditRemint instance) {
    EditRemint_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    return instance;
  }

  private EditMintDetail injectEditMintDetail(EditMintDetail instance) {
    EditMintDetail_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    return instance;
  }

  private RecyclerSearchMintsAdapter injectRecyclerSearchMintsAdapter(
      RecyclerSearchMintsAdapter instance) {
    RecyclerSearchMintsAdapter_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    RecyclerSearchMintsAdapter_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private Favorites_Adapter injectFavorites_Adapter(Favorites_Adapter instance) {
    Favorites_Adapter_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    return instance;
  }

  /**
   * Gives a caller-built ComanMethods the shared MyUtils. The ComanMethods handed to other targets
   * comes from provideCommanMethodProvider instead.
   */
  private ComanMethods injectComanMethods(ComanMethods instance) {
    ComanMethods_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    return instance;
  }

  /**
   * Analytics is fetched before MyUtils here, the reverse of the adapters above. This matters only
   * for which object is created first on a fresh component.
   */
  private Remint injectRemint(Remint instance) {
    Remint_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    Remint_MembersInjector.injectMyUtils(instance, provideMyUtilsProvider.get());
    return instance;
  }

  private Mint_Showroom_Internal_Share injectMint_Showroom_Internal_Share(
      Mint_Showroom_Internal_Share instance) {
    Mint_Showroom_Internal_Share_MembersInjector.injectEvents(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private Mint_Showroom_External_Share injectMint_Showroom_External_Share(
      Mint_Showroom_External_Share instance) {
    Mint_Showroom_External_Share_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * The helpers from here through ShowRoomHeader set only MixPanelEvents. For these targets, a
   * fresh component builds that single service and nothing else.
   */
  private ShowRoomDoubleMints injectShowRoomDoubleMints(
      ShowRoomDoubleMints instance) {
    ShowRoomDoubleMints_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private LogedInUserShowroomFragment injectLogedInUserShowroomFragment(
      LogedInUserShowroomFragment instance) {
    LogedInUserShowroomFragment_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private NewSearchFeature injectNewSearchFeature(
      NewSearchFeature instance) {
    NewSearchFeature_MembersInjector.injectMixpanel(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private EditProfile injectEditProfile(EditProfile instance) {
    EditProfile_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private ShowRoomHeader injectShowRoomHeader(ShowRoomHeader instance) {
    ShowRoomHeader_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * MainActivity receives the same three services as UploadingTask. Because both read cached
   * providers, within one component the two objects share one MixPanelEvents, one ComanMethods and
   * one MintShowDB.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    MainActivity_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    MainActivity_MembersInjector.injectMMintShowDB(instance, provideMintShowDBProvider.get());
    return instance;
  }

  /**
   * Analytics only, passed through a member the injector calls Mixpanel. It is the same object
   * other targets receive under different member names.
   */
  private MainListAdapter injectMainListAdapter(MainListAdapter instance) {
    MainListAdapter_MembersInjector.injectMixpanel(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private Global_search_Mints injectGlobal_search_Mints(
      Global_search_Mints instance) {
    Global_search_Mints_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * FindFriendActivity and both followers helpers below use the injectMixPanelEvents member. All
   * three store the identical cached analytics object.
   */
  private FindFriendActivity injectFindFriendActivity(FindFriendActivity instance) {
    FindFriendActivity_MembersInjector.injectMixPanelEvents(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private LogedInUserFollowersFragment injectLogedInUserFollowersFragment(
      LogedInUserFollowersFragment instance) {
    LogedInUserFollowersFragment_MembersInjector.injectMixPanelEvents(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private OtherUserFollowersFragment injectOtherUserFollowersFragment(
      OtherUserFollowersFragment instance) {
    OtherUserFollowersFragment_MembersInjector.injectMixPanelEvents(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private Mint_Utilities injectMint_Utilities(Mint_Utilities instance) {
    Mint_Utilities_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private DynamicHeightAdapter injectDynamicHeightAdapter(
      DynamicHeightAdapter instance) {
    DynamicHeightAdapter_MembersInjector.injectMixpanel(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private Select3InterestCochingTip injectSelect3InterestCochingTip(
      Select3InterestCochingTip instance) {
    Select3InterestCochingTip_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private ExpandableListTestActivity injectExpandableListTestActivity(
      ExpandableListTestActivity instance) {
    ExpandableListTestActivity_MembersInjector.injectMixpanel(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private HiveFiveMemberListAdapter injectHiveFiveMemberListAdapter(
      HiveFiveMemberListAdapter instance) {
    HiveFiveMemberListAdapter_MembersInjector.injectEvents(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private CreateShowRoom injectCreateShowRoom(CreateShowRoom instance) {
    CreateShowRoom_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * SplashScreen gets analytics and ComanMethods but not the database. Injecting it alone on a
   * fresh component therefore leaves MintShowDB unbuilt.
   */
  private SplashScreen injectSplashScreen(SplashScreen instance) {
    SplashScreen_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    SplashScreen_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  private MintStreakCoachtipPopUp injectMintStreakCoachtipPopUp(
      MintStreakCoachtipPopUp instance) {
    MintStreakCoachtipPopUp_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private ShowRoomSearch injectShowRoomSearch(ShowRoomSearch instance) {
    ShowRoomSearch_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * Same pairing as SplashScreen. Global_Discover_Login, OnBordingSlidingMainActivity and
   * Global_discover_signup each receive MixPanelEvents and then ComanMethods.
   */
  private Global_Discover_Login injectGlobal_Discover_Login(
      Global_Discover_Login instance) {
    Global_Discover_Login_MembersInjector.injectEvents(instance, provideMixPanelEventProvider.get());
    Global_Discover_Login_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  private TestBaseAdapter injectTestBaseAdapter(TestBaseAdapter instance) {
    TestBaseAdapter_MembersInjector.injectMixpanel(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private ConnetctFriend injectConnetctFriend(ConnetctFriend instance) {
    ConnetctFriend_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * The only helper that reads provideApplicationContextProvider, so the first PeopleSearch
   * injection is what calls the module's Context factory. Analytics is set first, then the
   * Context.
   */
  private PeopleSearch injectPeopleSearch(PeopleSearch instance) {
    PeopleSearch_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    PeopleSearch_MembersInjector.injectMContext(instance, provideApplicationContextProvider.get());
    return instance;
  }

  private MintStreakPopUp injectMintStreakPopUp(MintStreakPopUp instance) {
    MintStreakPopUp_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  private OnBordingSlidingMainActivity injectOnBordingSlidingMainActivity(
      OnBordingSlidingMainActivity instance) {
    OnBordingSlidingMainActivity_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    OnBordingSlidingMainActivity_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  private Global_discover_signup injectGlobal_discover_signup(
      Global_discover_signup instance) {
    Global_discover_signup_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    Global_discover_signup_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  private MintsSearch injectMintsSearch(MintsSearch instance) {
    MintsSearch_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * This helper and the next three each set ComanMethods alone: Messages_Adapter, Terms_Condition,
   * Find_Friends_Social_List_Adapter and MemberListAdapter.
   */
  private Messages_Adapter injectMessages_Adapter(Messages_Adapter instance) {
    Messages_Adapter_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  private Terms_Condition injectTerms_Condition(Terms_Condition instance) {
    Terms_Condition_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  private Find_Friends_Social_List_Adapter injectFind_Friends_Social_List_Adapter(
      Find_Friends_Social_List_Adapter instance) {
    Find_Friends_Social_List_Adapter_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  private MemberListAdapter injectMemberListAdapter(MemberListAdapter instance) {
    MemberListAdapter_MembersInjector.injectMComanMethods(instance, provideCommanMethodProvider.get());
    return instance;
  }

  /**
   * Database only, with no analytics. The repository gets the same MintShowDB that screens use.
   */
  private CategoryRepository injectCategoryRepository(CategoryRepository instance) {
    CategoryRepository_MembersInjector.injectMintShowDB(instance, provideMintShowDBProvider.get());
    return instance;
  }

  /**
   * Sets the database and then analytics, each fetched from its cache.
   */
  private Mint_showroom_ContactEmail_share injectMint_showroom_ContactEmail_share(
      Mint_showroom_ContactEmail_share instance) {
    Mint_showroom_ContactEmail_share_MembersInjector.injectMMintShowDB(instance, provideMintShowDBProvider.get());
    Mint_showroom_ContactEmail_share_MembersInjector.injectEvent(instance, provideMixPanelEventProvider.get());
    return instance;
  }

  /**
   * Holds the one required module. The same builder can call build() more than once, and each call
   * reads its current appModule into a new component.
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called, and build() rejects that state.
     */
    private AppModule appModule;

    /**
     * Private, so builders come only from DaggerAppComponent.builder().
     */
    private Builder() {
    }

    /**
     * Fails fast with an IllegalStateException naming AppModule's canonical class name when
     * appModule was never set. Without this check the provider factories would receive null.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected here, because Preconditions.checkNotNull throws NullPointerException. A
     * second call replaces the earlier module, and returning this allows chaining into build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
