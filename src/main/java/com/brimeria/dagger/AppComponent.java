/*
 * Declares the app's Dagger object graph: one @Singleton component whose bindings all come from
 * AppModule, plus one members-injection method for each class that receives dependencies. Dagger's
 * implementation of this interface must be built with an AppModule that wraps the application
 * before any inject call, because the module has no no-argument constructor Dagger could use.
 * Callers then pass an activity, fragment, adapter, popup, worker or helper to the matching
 * overload, which fills that object's @Inject fields from the shared graph. Each scoped binding is
 * created at most once per built component and handed to every injected object.
 */
package com.brimeria.dagger;

import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.SplashScreen;
import com.brimeria.activity_tab.activity_adapter.Favorites_Adapter;
import com.brimeria.activity_tab.activity_adapter.Messages_Adapter;
import com.brimeria.activity_tab.activity_fragment.MessagesFragment;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom;
import com.brimeria.complimint.adapter.CommentAdapter;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.database.DbWorkerThread;
import com.brimeria.discover_tab.DiscoverTrendingMints;
import com.brimeria.discover_tab.DiscoverTrendingMintsAdapter;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp;
import com.brimeria.gamification_pop.MintStreakPopUp;
import com.brimeria.global_search.Global_search_Mints;
import com.brimeria.global_search.adapter.MainListAdapter;
import com.brimeria.global_search.adapter.RecyclerSearchMintsAdapter;
import com.brimeria.global_search.new_search.FindFriendActivity;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.global_search.new_search.fragments.ConnetctFriend;
import com.brimeria.global_search.new_search.fragments.MintsSearch;
import com.brimeria.global_search.new_search.fragments.PeopleSearch;
import com.brimeria.global_search.new_search.fragments.ShowRoomSearch;
import com.brimeria.invite_and_share.Contacts_Share.Mint_showroom_ContactEmail_share;
import com.brimeria.invite_and_share.DynamicHeightAdapter;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_External_Share;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_Internal_Share;
import com.brimeria.mints.DoubleColumnMintsList;
import com.brimeria.mints.EditMintDetail;
import com.brimeria.mints.EditRemint;
import com.brimeria.mints.Remint;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.mints.adapters.MintDetailAdapter_two;
import com.brimeria.mints.adapters.RecyclerMintsAdapter;
import com.brimeria.mints.adapters.ShowRoomMintsAdapter;
import com.brimeria.mints.adapters.SignatureShowRmMintsAdapter;
import com.brimeria.mints.highfivedme.HiveFiveMemberListAdapter;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.onborading.Global_discover_signup;
import com.brimeria.onborading.Terms_Condition;
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity;
import com.brimeria.onborading.new_onboarding.Showing_Auto_Join_Popup;
import com.brimeria.onborading.new_onboarding.fragments.Select3InterestCochingTip;
import com.brimeria.profile.EditProfile;
import com.brimeria.profile_tab.LogedInUserFollowersFragment;
import com.brimeria.profile_tab.LogedInUserProfileDetail;
import com.brimeria.profile_tab.LogedInUserProfileMints;
import com.brimeria.profile_tab.LogedInUserShowroomFragment;
import com.brimeria.profile_tab.OtherUserFollowersFragment;
import com.brimeria.profile_tab.OtherUserProfileDetail;
import com.brimeria.profile_tab.OtherUserProfileMints;
import com.brimeria.profile_tab.OtherUserProfileMintsAdapter;
import com.brimeria.profile_tab.OtherUserShowroomFragment;
import com.brimeria.profile_tab.ProfileMintsAdapter;
import com.brimeria.showrooms.CategoryRepository;
import com.brimeria.showrooms.ShowRoomDoubleMints;
import com.brimeria.showrooms.ShowRoomHeader;
import com.brimeria.showrooms.SignatureShowroomDoubleMints;
import com.brimeria.showrooms.share.adapter.MemberListAdapter;
import com.brimeria.suggest_friend.Find_Friends.ExpandableListTestActivity;
import com.brimeria.suggest_friend.Find_Friends_Adapter.Find_Friends_Social_List_Adapter;
import com.brimeria.suggest_friend.Find_Friends_Adapter.TestBaseAdapter;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Mint_Utilities;
import com.brimeria.video_image_uploading.UploadingTask;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    // MainActivity
    void inject(MainActivity mainActivity);

    // MintShow Application
    void inject(MintShowApplication mapp);

    //splash screen
    void inject(SplashScreen splashScreen);







    //activity_tab package : **********************************************************************************************************************************************************************************************************
    void inject(Favorites_Adapter favorites_adapter);

    void inject(Messages_Adapter messages_adapter);

    /**
     * Dagger resolves members injection by the declared parameter type. A subclass of
     * MessagesFragment passed here therefore gets only the fields declared in MessagesFragment and
     * its supertypes, not the fields the subclass adds.
     */
    void inject(MessagesFragment messagesFragment);




    // add_mint_showroom package : **********************************************************************************************************************************************************************************************************
    void inject(Upload_Mint upload_mint);

    /**
     * Java picks the overload at compile time from the argument's static type. Passing this from
     * inside CreateShowRoom selects this method, while a reference typed as a supertype would fail
     * to compile or reach a different overload.
     */
    void inject(CreateShowRoom createShowRoom);







    // complimint package : **********************************************************************************************************************************************************************************************************
    void inject(CommentAdapter commentAdapter);

    /**
     * Calling inject again on the same object reassigns its fields. For the AppModule bindings
     * this yields the very same scoped instances, so a repeated call does not change what the
     * object holds.
     */
    void inject(ComplimintPopup complimintPopup);




    // Database package : **********************************************************************************************************************************************************************************************************
    void inject(DbWorkerThread dbWorkerThread);






    // discover_tab package : **********************************************************************************************************************************************************************************************************
    void inject(DiscoverTrendingMints discoverTrendingMints);

    /**
     * Field injection only assigns values and runs no lifecycle logic, so any work that uses
     * injected objects must come after this call returns.
     */
    void inject(DiscoverTrendingMintsAdapter discoverTrendingMintsAdapter);





    // gamification_pop  : **********************************************************************************************************************************************************************************************************
    void inject(MintStreakCoachtipPopUp mintStreakCoachtipPopUp);

    void inject(MintStreakPopUp mintStreakPopUp);



    // global_search  : **********************************************************************************************************************************************************************************************************
    void inject(Global_search_Mints global_search_mints);


    // global_search/adapter  : **********************************************************************************************************************************************************************************************************
    void inject(MainListAdapter adapter);
    /**
     * Only the parameter type tells overloads apart, so two overloads can both name their
     * parameter adapter, but listing the same type twice would not compile.
     */
    void inject(RecyclerSearchMintsAdapter adapter);

    // global_search/new_search  : **********************************************************************************************************************************************************************************************************
    void inject(FindFriendActivity findFriendActivity);
    void inject(NewSearchFeature newSearchFeature);

    // global_search/new_search/fragments  : **********************************************************************************************************************************************************************************************************
    void inject(ConnetctFriend connetctFriend);
    /**
     * The system may destroy and recreate fragments, for example on rotation. Injected fields live
     * on the instance, so each new instance has to be passed here again.
     */
    void inject(MintsSearch mintsSearch);
    void inject(PeopleSearch peopleSearch);
    void inject(ShowRoomSearch showRoomSearch);



    // invite and share/ Contacts_Share  : **********************************************************************************************************************************************************************************************************
    void inject(Mint_showroom_ContactEmail_share mint_showroom_contactEmail_share);



    // invite and share : **********************************************************************************************************************************************************************************************************
    void inject(DynamicHeightAdapter dynamicHeightAdapter);




    // invite and share/ mint_showroom_share : **********************************************************************************************************************************************************************************************************
    void inject(Mint_Showroom_External_Share mint_showroom_external_share);

    void inject(Mint_Showroom_Internal_Share mint_showroom_share);


    // mints  : **********************************************************************************************************************************************************************************************************
    void inject(DoubleColumnMintsList doubleColumnMintsList);

    void inject(EditMintDetail editMintDetail);

    void inject(EditRemint editRemint);

    /**
     * The component declares only void inject methods and no provision methods. Code that is not
     * passed to one of these overloads therefore cannot pull MintShowDB or the other bindings from
     * it directly.
     */
    void inject(Remint remint);

    void inject(SingleColumnMintsList singleColumnMintsList);


    // mints/adapters  : **********************************************************************************************************************************************************************************************************
    void inject(MintDetailAdapter_two mintDetailAdapter_two);

    void inject(RecyclerMintsAdapter recyclerMintsAdapter);

    void inject(ShowRoomMintsAdapter showRoomMintsAdapter);

    void inject(SignatureShowRmMintsAdapter signatureShowRmMintsAdapter);


    // mints/highfivedme  : **********************************************************************************************************************************************************************************************************
    void inject(HiveFiveMemberListAdapter hiveFiveMemberListAdapter);

    // onboarding  : **********************************************************************************************************************************************************************************************************
    void inject(Global_Discover_Login global_discover_login);

    void inject(Global_discover_signup global_discover_signup);

    void inject(Terms_Condition terms_condition);

    void inject(OnBordingSlidingMainActivity onBordingSlidingMainActivity);




    // onboarding/new_onboarding : **********************************************************************************************************************************************************************************************************
    void inject(Showing_Auto_Join_Popup showing_auto_join_popup);



    // onboarding/new_onboarding/fragments : **********************************************************************************************************************************************************************************************************
    void inject(Select3InterestCochingTip select3InterestCochingTip);




    // profile : **********************************************************************************************************************************************************************************************************
    void inject(EditProfile editProfile);


    // profile_tab : **********************************************************************************************************************************************************************************************************
    void inject(LogedInUserFollowersFragment logedInUserFollowersFragment);

    void inject(LogedInUserProfileDetail logedInUserProfileDetail);

    void inject(LogedInUserProfileMints logedInUserProfileMints);

    void inject(LogedInUserShowroomFragment logedInUserShowroomFragment);

    void inject(OtherUserFollowersFragment otherUserFollowersFragment);

    void inject(OtherUserProfileDetail otherUserProfileDetail);

    void inject(OtherUserProfileMints otherUserProfileMints);

    void inject(OtherUserProfileMintsAdapter otherUserProfileMintsAdapter);

    void inject(OtherUserShowroomFragment otherUserShowroomFragment);

    void inject(ProfileMintsAdapter profileMintsAdapter);




    // showrooms  : **********************************************************************************************************************************************************************************************************
    void inject(CategoryRepository categoryRepository);

    /**
     * Scoped bindings are built lazily. The first inject call that needs MintShowDB constructs it
     * through its factory, and later calls from any thread reuse that instance.
     */
    void inject(ShowRoomDoubleMints showRoomDoubleMints);

    void inject(ShowRoomHeader showRoomHeader);

    void inject(SignatureShowroomDoubleMints signatureShowroomDoubleMints);




    // showrooms/share/adapter  : **********************************************************************************************************************************************************************************************************
    void inject(MemberListAdapter memberListAdapter);




    // suggest_friend  : **********************************************************************************************************************************************************************************************************
    void inject(ExpandableListTestActivity expandableListTestActivity);

    void inject(Find_Friends_Social_List_Adapter find_friends_social_list_adapter);

    void inject(TestBaseAdapter testBaseAdapter);


    // utils package : **********************************************************************************************************************************************************************************************************
    void inject(ComanMethods comanMethods);

    void inject(Mint_Utilities mint_utilities);


    // video_image_uploading package : **********************************************************************************************************************************************************************************************************
    void inject(UploadingTask uploadingTask);

}
