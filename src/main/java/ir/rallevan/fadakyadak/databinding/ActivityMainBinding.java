/*
 * Gives typed, non-null references to the views inside the activity_main layout, so callers need
 * no id lookups of their own. Control runs one way: either inflate overload inflates that layout,
 * optionally adds it to a parent, and passes the root to bind, which looks up every required view
 * by id and only then calls the private constructor. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id, so a binding either holds every view or is
 * never created. getRoot hands back the root ConstraintLayout under which all the other fields
 * were found.
 */
package ir.rallevan.fadakyadak.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaredrummler.materialspinner.MaterialSpinner;

import de.hdodenhof.circleimageview.CircleImageView;

import ir.rallevan.fadakyadak.R;

/**
 * Implements ViewBinding, whose contract is getRoot. The class is final and only bind can build
 * it, so every instance comes from a view tree that already passed all lookups. The binding keeps
 * references only and no other state, so it does not notice views that are later removed from or
 * replaced in the tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The top view of the inflated tree. bind casts its argument to ConstraintLayout only after
   * every child lookup has succeeded, so a tree whose root is some other class but which contains
   * all the ids fails with a ClassCastException at that cast rather than with the missing-view
   * message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields let callers read views directly but never reassign them; the views
   * themselves stay mutable. Each field is filled from the id of the same spelling, here accont,
   * and must hold a TextView or a subclass of it.
   */
  @NonNull
  public final TextView accont;

  @NonNull
  public final TextView address;

  /**
   * Each Button field has its own id, and the layout may place these buttons at any depth below
   * the root, since bind looks through the children of the root and their descendants rather than
   * only its direct children.
   */
  @NonNull
  public final Button btnCall;

  @NonNull
  public final Button btnChat;

  @NonNull
  public final Button btnFavorite;

  @NonNull
  public final Button btnGems;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnMadarek;

  @NonNull
  public final Button btnMailBox;

  @NonNull
  public final Button btnMailBoxOnProfile;

  @NonNull
  public final Button btnMyOrdersByAndroidId;

  @NonNull
  public final Button btnMyorders;

  @NonNull
  public final Button btnOffers;

  /**
   * Filled from the id btn_representation_change, not from an id spelled like the field; searching
   * the layout for the field name will not find it.
   */
  @NonNull
  public final Button btnRepresentationChange;

  @NonNull
  public final Button btnShop;

  @NonNull
  public final Button btnWallet;

  @NonNull
  public final ImageView chngView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final CardView crdbanner;

  /**
   * One of the ImageButton fields, along with imgclosenotif, imgcloseup and starsInfo. ImageButton
   * extends ImageView, but the reverse does not hold, so a plain ImageView declared under
   * edit_profile would fail the cast in bind.
   */
  @NonNull
  public final ImageButton editProfile;

  /**
   * Material components type; the layout must declare this class or a subclass under the
   * floatingActionButton id, or the store into the typed local in bind fails.
   */
  @NonNull
  public final FloatingActionButton floatingActionButton;

  @NonNull
  public final LinearLayout gotoshoplist;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final ImageButton imgclosenotif;

  @NonNull
  public final ImageButton imgcloseup;

  @NonNull
  public final ImageView imggems;

  /**
   * Typed as the circular image view from the de.hdodenhof library rather than as ImageView, so
   * callers get that library's API directly; a plain ImageView declared under imgprof would not
   * pass the cast in bind.
   */
  @NonNull
  public final CircleImageView imgprof;

  @NonNull
  public final ImageView imgstars;

  /**
   * Containers here are split between ConstraintLayout, LinearLayout and CardView types, and each
   * field type must match the class the layout declares for the same id; changing a container's
   * class in the layout means changing the field, the constructor parameter and the local in bind
   * together.
   */
  @NonNull
  public final ConstraintLayout khatCat;

  @NonNull
  public final TextView lastorder;

  @NonNull
  public final TextView lastvisit;

  @NonNull
  public final ConstraintLayout layGems;

  @NonNull
  public final LinearLayout layMain;

  @NonNull
  public final LinearLayout layMaincateone;

  @NonNull
  public final ConstraintLayout layNotif;

  @NonNull
  public final ConstraintLayout layNotlogin;

  @NonNull
  public final LinearLayout layPp;

  @NonNull
  public final LinearLayout layProfile;

  @NonNull
  public final CardView layRepresentation;

  @NonNull
  public final LinearLayout layShops;

  @NonNull
  public final LinearLayout laySorting;

  /**
   * The only NestedScrollView field. It is bound like the others, and this class keeps none of its
   * scroll position.
   */
  @NonNull
  public final NestedScrollView layVitrin;

  @NonNull
  public final LinearLayout laygemcounter;

  @NonNull
  public final LinearLayout layinfo;

  @NonNull
  public final ConstraintLayout laysort;

  @NonNull
  public final LinearLayout laystartcounter;

  @NonNull
  public final ConstraintLayout lineChat;

  @NonNull
  public final ConstraintLayout lineGems;

  @NonNull
  public final ConstraintLayout lineMadarek;

  @NonNull
  public final ConstraintLayout lineMailBoxOnProfile;

  @NonNull
  public final ConstraintLayout lineOffers;

  @NonNull
  public final ConstraintLayout lineShop;

  @NonNull
  public final ConstraintLayout lineWallet;

  /**
   * linearLayout2 and linearLayoutg2 are distinct ids that differ by one letter, each bound to its
   * own LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutg2;

  /**
   * Material bottom navigation bar; the binding only exposes it, and its menu and selection
   * listener are left to the caller.
   */
  @NonNull
  public final BottomNavigationView mainnavigation;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final LinearLayout mykhat;

  /**
   * newMailBox and newMailBoxProfile are separate CardViews under separate ids, so showing or
   * hiding one has no effect on the other.
   */
  @NonNull
  public final CardView newMailBox;

  @NonNull
  public final CardView newMailBoxProfile;

  @NonNull
  public final TextView phone;

  /**
   * Three separate SwipeRefreshLayout fields are kept. This class links none of them, so each
   * needs its own listener and its own setRefreshing calls from the caller.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshcat;

  @NonNull
  public final SwipeRefreshLayout pullToRefreshprof;

  /**
   * None of the RecyclerView fields gets an adapter or a layout manager from this class; whatever
   * the layout does not declare, the caller must set before items can show.
   */
  @NonNull
  public final RecyclerView recyclerAlbumnedh;

  @NonNull
  public final RecyclerView recyclerBanner;

  @NonNull
  public final RecyclerView recyclerBySells;

  @NonNull
  public final RecyclerView recyclerCategoryOne;

  @NonNull
  public final RecyclerView recyclerCats;

  @NonNull
  public final RecyclerView recyclerCatsTwo;

  @NonNull
  public final RecyclerView recyclerFeeds;

  @NonNull
  public final RecyclerView recyclerNotif;

  @NonNull
  public final RecyclerView recyclerSlider;

  @NonNull
  public final RecyclerView recyclerStores;

  @NonNull
  public final RecyclerView recyclerVitrin;

  /**
   * Named scroll1 but typed LinearLayout; bind casts to LinearLayout, so the layout must declare
   * that class under this id whatever the name suggests.
   */
  @NonNull
  public final LinearLayout scroll1;

  @NonNull
  public final TextView shoplist;

  @NonNull
  public final Button showOnMap;

  /**
   * Typed as the spinner from the com.jaredrummler materialspinner library; its items and its
   * selection handling are not set up here.
   */
  @NonNull
  public final MaterialSpinner spinnerCat1;

  @NonNull
  public final ImageButton starsInfo;

  @NonNull
  public final TextView state;

  /**
   * Uses the androidx.appcompat Toolbar, not android.widget.Toolbar; the layout's toolbar id must
   * hold the appcompat class or a subclass of it, or bind fails at that lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtRepresentation;

  @NonNull
  public final TextView txtStoresTitle;

  @NonNull
  public final TextView txtcall;

  @NonNull
  public final TextView txtname;

  @NonNull
  public final TextView txtnotif1;

  @NonNull
  public final TextView txtnotifMailBox;

  @NonNull
  public final TextView txtsh;

  @NonNull
  public final TextView txtup;

  @NonNull
  public final CardView up;

  /**
   * Private, so bind is the only way in. It stores each argument without any check and relies on
   * bind having already rejected nulls. The parameter order must match the argument list in bind
   * exactly: many neighbouring parameters share a type, so a swap would still compile while
   * binding the wrong view to a field.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accont,
      @NonNull TextView address, @NonNull Button btnCall, @NonNull Button btnChat,
      @NonNull Button btnFavorite, @NonNull Button btnGems, @NonNull Button btnLogin,
      @NonNull Button btnLogout, @NonNull Button btnMadarek, @NonNull Button btnMailBox,
      @NonNull Button btnMailBoxOnProfile, @NonNull Button btnMyOrdersByAndroidId,
      @NonNull Button btnMyorders, @NonNull Button btnOffers,
      @NonNull Button btnRepresentationChange, @NonNull Button btnShop, @NonNull Button btnWallet,
      @NonNull ImageView chngView, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CardView crdbanner, @NonNull ImageButton editProfile,
      @NonNull FloatingActionButton floatingActionButton, @NonNull LinearLayout gotoshoplist,
      @NonNull ImageView imgBanner, @NonNull ImageButton imgclosenotif,
      @NonNull ImageButton imgcloseup, @NonNull ImageView imggems,
      @NonNull CircleImageView imgprof, @NonNull ImageView imgstars,
      @NonNull ConstraintLayout khatCat, @NonNull TextView lastorder, @NonNull TextView lastvisit,
      @NonNull ConstraintLayout layGems, @NonNull LinearLayout layMain,
      @NonNull LinearLayout layMaincateone, @NonNull ConstraintLayout layNotif,
      @NonNull ConstraintLayout layNotlogin, @NonNull LinearLayout layPp,
      @NonNull LinearLayout layProfile, @NonNull CardView layRepresentation,
      @NonNull LinearLayout layShops, @NonNull LinearLayout laySorting,
      @NonNull NestedScrollView layVitrin, @NonNull LinearLayout laygemcounter,
      @NonNull LinearLayout layinfo, @NonNull ConstraintLayout laysort,
      @NonNull LinearLayout laystartcounter, @NonNull ConstraintLayout lineChat,
      @NonNull ConstraintLayout lineGems, @NonNull ConstraintLayout lineMadarek,
      @NonNull ConstraintLayout lineMailBoxOnProfile, @NonNull ConstraintLayout lineOffers,
      @NonNull ConstraintLayout lineShop, @NonNull ConstraintLayout lineWallet,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayoutg2,
      @NonNull BottomNavigationView mainnavigation, @NonNull TextView mobile,
      @NonNull LinearLayout mykhat, @NonNull CardView newMailBox,
      @NonNull CardView newMailBoxProfile, @NonNull TextView phone,
      @NonNull SwipeRefreshLayout pullToRefresh, @NonNull SwipeRefreshLayout pullToRefreshcat,
      @NonNull SwipeRefreshLayout pullToRefreshprof, @NonNull RecyclerView recyclerAlbumnedh,
      @NonNull RecyclerView recyclerBanner, @NonNull RecyclerView recyclerBySells,
      @NonNull RecyclerView recyclerCategoryOne, @NonNull RecyclerView recyclerCats,
      @NonNull RecyclerView recyclerCatsTwo, @NonNull RecyclerView recyclerFeeds,
      @NonNull RecyclerView recyclerNotif, @NonNull RecyclerView recyclerSlider,
      @NonNull RecyclerView recyclerStores, @NonNull RecyclerView recyclerVitrin,
      @NonNull LinearLayout scroll1, @NonNull TextView shoplist, @NonNull Button showOnMap,
      @NonNull MaterialSpinner spinnerCat1, @NonNull ImageButton starsInfo,
      @NonNull TextView state, @NonNull Toolbar toolbar, @NonNull TextView txtRepresentation,
      @NonNull TextView txtStoresTitle, @NonNull TextView txtcall, @NonNull TextView txtname,
      @NonNull TextView txtnotif1, @NonNull TextView txtnotifMailBox, @NonNull TextView txtsh,
      @NonNull TextView txtup, @NonNull CardView up) {
    // Every final field is assigned exactly once here, which Java requires before the constructor
    // returns; nothing reads another field, so the order of these assignments has no effect.
    this.rootView = rootView;
    this.accont = accont;
    this.address = address;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnFavorite = btnFavorite;
    this.btnGems = btnGems;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnMadarek = btnMadarek;
    this.btnMailBox = btnMailBox;
    this.btnMailBoxOnProfile = btnMailBoxOnProfile;
    this.btnMyOrdersByAndroidId = btnMyOrdersByAndroidId;
    this.btnMyorders = btnMyorders;
    this.btnOffers = btnOffers;
    this.btnRepresentationChange = btnRepresentationChange;
    this.btnShop = btnShop;
    this.btnWallet = btnWallet;
    this.chngView = chngView;
    this.collapsingToolbar = collapsingToolbar;
    this.crdbanner = crdbanner;
    this.editProfile = editProfile;
    this.floatingActionButton = floatingActionButton;
    this.gotoshoplist = gotoshoplist;
    this.imgBanner = imgBanner;
    this.imgclosenotif = imgclosenotif;
    this.imgcloseup = imgcloseup;
    this.imggems = imggems;
    this.imgprof = imgprof;
    this.imgstars = imgstars;
    this.khatCat = khatCat;
    this.lastorder = lastorder;
    this.lastvisit = lastvisit;
    this.layGems = layGems;
    this.layMain = layMain;
    this.layMaincateone = layMaincateone;
    this.layNotif = layNotif;
    this.layNotlogin = layNotlogin;
    this.layPp = layPp;
    this.layProfile = layProfile;
    this.layRepresentation = layRepresentation;
    this.layShops = layShops;
    this.laySorting = laySorting;
    this.layVitrin = layVitrin;
    this.laygemcounter = laygemcounter;
    this.layinfo = layinfo;
    this.laysort = laysort;
    this.laystartcounter = laystartcounter;
    this.lineChat = lineChat;
    this.lineGems = lineGems;
    this.lineMadarek = lineMadarek;
    this.lineMailBoxOnProfile = lineMailBoxOnProfile;
    this.lineOffers = lineOffers;
    this.lineShop = lineShop;
    this.lineWallet = lineWallet;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutg2 = linearLayoutg2;
    this.mainnavigation = mainnavigation;
    this.mobile = mobile;
    this.mykhat = mykhat;
    this.newMailBox = newMailBox;
    this.newMailBoxProfile = newMailBoxProfile;
    this.phone = phone;
    this.pullToRefresh = pullToRefresh;
    this.pullToRefreshcat = pullToRefreshcat;
    this.pullToRefreshprof = pullToRefreshprof;
    this.recyclerAlbumnedh = recyclerAlbumnedh;
    this.recyclerBanner = recyclerBanner;
    this.recyclerBySells = recyclerBySells;
    this.recyclerCategoryOne = recyclerCategoryOne;
    this.recyclerCats = recyclerCats;
    this.recyclerCatsTwo = recyclerCatsTwo;
    this.recyclerFeeds = recyclerFeeds;
    this.recyclerNotif = recyclerNotif;
    this.recyclerSlider = recyclerSlider;
    this.recyclerStores = recyclerStores;
    this.recyclerVitrin = recyclerVitrin;
    this.scroll1 = scroll1;
    this.shoplist = shoplist;
    this.showOnMap = showOnMap;
    this.spinnerCat1 = spinnerCat1;
    this.starsInfo = starsInfo;
    this.state = state;
    this.toolbar = toolbar;
    this.txtRepresentation = txtRepresentation;
    this.txtStoresTitle = txtStoresTitle;
    this.txtcall = txtcall;
    this.txtname = txtname;
    this.txtnotif1 = txtnotif1;
    this.txtnotifMailBox = txtnotifMailBox;
    this.txtsh = txtsh;
    this.txtup = txtup;
    this.up = up;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root on each call, the same object bind received, so it is identical to
    // the view that inflate created and, when asked, added to the parent.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated on its own: without a parent,
    // LayoutInflater builds no layout params for the root from its layout attributes, and placing
    // the returned root in a view hierarchy is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the inflater returns the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params for that root.
    // Attaching is then done by hand below, so the view handed to bind is always the layout's top
    // view.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing the exception
    // propagates with the root already inside parent and no binding returned that refers to it.
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate, so a tree inflated elsewhere can be bound too;
   * rootView must be a ConstraintLayout and must contain every id looked up below.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing ends the search
    // and its id is reported in the exception below.
    int id;
    // A labelled block rather than a loop: each break missingId leaves the block with id still
    // holding the id that just failed, and the only other exit is the return at its end, so the
    // code after the block runs only on failure. Example: if accont and address are found but
    // btnCall is not, id equals the btnCall id when the break runs, and that id is the one
    // reported.
    missingId: {
      // id is set before each lookup, never after it, so on a break it names the view that failed
      // rather than the one checked before it.
      id = R.id.accont;
      // Each lookup stores into a local of the field's exact type; the generic result of
      // findChildViewById is cast at this store, so a view of the wrong class under a matching id
      // throws ClassCastException here instead of being reported as missing.
      TextView accont = ViewBindings.findChildViewById(rootView, id);
      if (accont == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btnCall;
      Button btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnChat;
      Button btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.btnFavorite;
      Button btnFavorite = ViewBindings.findChildViewById(rootView, id);
      if (btnFavorite == null) {
        break missingId;
      }

      id = R.id.btnGems;
      Button btnGems = ViewBindings.findChildViewById(rootView, id);
      if (btnGems == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnMadarek;
      Button btnMadarek = ViewBindings.findChildViewById(rootView, id);
      if (btnMadarek == null) {
        break missingId;
      }

      id = R.id.btnMailBox;
      Button btnMailBox = ViewBindings.findChildViewById(rootView, id);
      if (btnMailBox == null) {
        break missingId;
      }

      id = R.id.btnMailBoxOnProfile;
      Button btnMailBoxOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnMailBoxOnProfile == null) {
        break missingId;
      }

      id = R.id.btnMyOrdersByAndroidId;
      Button btnMyOrdersByAndroidId = ViewBindings.findChildViewById(rootView, id);
      if (btnMyOrdersByAndroidId == null) {
        break missingId;
      }

      id = R.id.btnMyorders;
      Button btnMyorders = ViewBindings.findChildViewById(rootView, id);
      if (btnMyorders == null) {
        break missingId;
      }

      id = R.id.btnOffers;
      Button btnOffers = ViewBindings.findChildViewById(rootView, id);
      if (btnOffers == null) {
        break missingId;
      }

      // The id spelled with underscores maps to the camelCase field btnRepresentationChange; the
      // same pattern holds for edit_profile, the lay_ ids, line_offers, txt_representation and
      // txt_stores_title.
      id = R.id.btn_representation_change;
      Button btnRepresentationChange = ViewBindings.findChildViewById(rootView, id);
      if (btnRepresentationChange == null) {
        break missingId;
      }

      id = R.id.btnShop;
      Button btnShop = ViewBindings.findChildViewById(rootView, id);
      if (btnShop == null) {
        break missingId;
      }

      id = R.id.btnWallet;
      Button btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.chngView;
      ImageView chngView = ViewBindings.findChildViewById(rootView, id);
      if (chngView == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.crdbanner;
      CardView crdbanner = ViewBindings.findChildViewById(rootView, id);
      if (crdbanner == null) {
        break missingId;
      }

      // The id is edit_profile while the field and local are editProfile.
      id = R.id.edit_profile;
      ImageButton editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.floatingActionButton;
      FloatingActionButton floatingActionButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingActionButton == null) {
        break missingId;
      }

      id = R.id.gotoshoplist;
      LinearLayout gotoshoplist = ViewBindings.findChildViewById(rootView, id);
      if (gotoshoplist == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgclosenotif;
      ImageButton imgclosenotif = ViewBindings.findChildViewById(rootView, id);
      if (imgclosenotif == null) {
        break missingId;
      }

      id = R.id.imgcloseup;
      ImageButton imgcloseup = ViewBindings.findChildViewById(rootView, id);
      if (imgcloseup == null) {
        break missingId;
      }

      id = R.id.imggems;
      ImageView imggems = ViewBindings.findChildViewById(rootView, id);
      if (imggems == null) {
        break missingId;
      }

      id = R.id.imgprof;
      CircleImageView imgprof = ViewBindings.findChildViewById(rootView, id);
      if (imgprof == null) {
        break missingId;
      }

      id = R.id.imgstars;
      ImageView imgstars = ViewBindings.findChildViewById(rootView, id);
      if (imgstars == null) {
        break missingId;
      }

      id = R.id.khatCat;
      ConstraintLayout khatCat = ViewBindings.findChildViewById(rootView, id);
      if (khatCat == null) {
        break missingId;
      }

      id = R.id.lastorder;
      TextView lastorder = ViewBindings.findChildViewById(rootView, id);
      if (lastorder == null) {
        break missingId;
      }

      id = R.id.lastvisit;
      TextView lastvisit = ViewBindings.findChildViewById(rootView, id);
      if (lastvisit == null) {
        break missingId;
      }

      // The ids from lay_gems through lay_vitrin use an underscore, while laygemcounter, layinfo,
      // laysort and laystartcounter further down do not; each lookup uses the exact spelling
      // shown.
      id = R.id.lay_gems;
      ConstraintLayout layGems = ViewBindings.findChildViewById(rootView, id);
      if (layGems == null) {
        break missingId;
      }

      id = R.id.lay_main;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lay_maincateone;
      LinearLayout layMaincateone = ViewBindings.findChildViewById(rootView, id);
      if (layMaincateone == null) {
        break missingId;
      }

      id = R.id.lay_notif;
      ConstraintLayout layNotif = ViewBindings.findChildViewById(rootView, id);
      if (layNotif == null) {
        break missingId;
      }

      id = R.id.lay_notlogin;
      ConstraintLayout layNotlogin = ViewBindings.findChildViewById(rootView, id);
      if (layNotlogin == null) {
        break missingId;
      }

      id = R.id.lay_pp;
      LinearLayout layPp = ViewBindings.findChildViewById(rootView, id);
      if (layPp == null) {
        break missingId;
      }

      id = R.id.lay_profile;
      LinearLayout layProfile = ViewBindings.findChildViewById(rootView, id);
      if (layProfile == null) {
        break missingId;
      }

      id = R.id.lay_representation;
      CardView layRepresentation = ViewBindings.findChildViewById(rootView, id);
      if (layRepresentation == null) {
        break missingId;
      }

      id = R.id.lay_shops;
      LinearLayout layShops = ViewBindings.findChildViewById(rootView, id);
      if (layShops == null) {
        break missingId;
      }

      id = R.id.lay_sorting;
      LinearLayout laySorting = ViewBindings.findChildViewById(rootView, id);
      if (laySorting == null) {
        break missingId;
      }

      id = R.id.lay_vitrin;
      NestedScrollView layVitrin = ViewBindings.findChildViewById(rootView, id);
      if (layVitrin == null) {
        break missingId;
      }

      id = R.id.laygemcounter;
      LinearLayout laygemcounter = ViewBindings.findChildViewById(rootView, id);
      if (laygemcounter == null) {
        break missingId;
      }

      id = R.id.layinfo;
      LinearLayout layinfo = ViewBindings.findChildViewById(rootView, id);
      if (layinfo == null) {
        break missingId;
      }

      id = R.id.laysort;
      ConstraintLayout laysort = ViewBindings.findChildViewById(rootView, id);
      if (laysort == null) {
        break missingId;
      }

      id = R.id.laystartcounter;
      LinearLayout laystartcounter = ViewBindings.findChildViewById(rootView, id);
      if (laystartcounter == null) {
        break missingId;
      }

      id = R.id.lineChat;
      ConstraintLayout lineChat = ViewBindings.findChildViewById(rootView, id);
      if (lineChat == null) {
        break missingId;
      }

      id = R.id.lineGems;
      ConstraintLayout lineGems = ViewBindings.findChildViewById(rootView, id);
      if (lineGems == null) {
        break missingId;
      }

      id = R.id.lineMadarek;
      ConstraintLayout lineMadarek = ViewBindings.findChildViewById(rootView, id);
      if (lineMadarek == null) {
        break missingId;
      }

      id = R.id.lineMailBoxOnProfile;
      ConstraintLayout lineMailBoxOnProfile = ViewBindings.findChildViewById(rootView, id);
      if (lineMailBoxOnProfile == null) {
        break missingId;
      }

      // Among the line ids, only line_offers has an underscore; its neighbours are written as
      // lineChat, lineShop and so on.
      id = R.id.line_offers;
      ConstraintLayout lineOffers = ViewBindings.findChildViewById(rootView, id);
      if (lineOffers == null) {
        break missingId;
      }

      id = R.id.lineShop;
      ConstraintLayout lineShop = ViewBindings.findChildViewById(rootView, id);
      if (lineShop == null) {
        break missingId;
      }

      id = R.id.lineWallet;
      ConstraintLayout lineWallet = ViewBindings.findChildViewById(rootView, id);
      if (lineWallet == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutg2;
      LinearLayout linearLayoutg2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutg2 == null) {
        break missingId;
      }

      id = R.id.mainnavigation;
      BottomNavigationView mainnavigation = ViewBindings.findChildViewById(rootView, id);
      if (mainnavigation == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mykhat;
      LinearLayout mykhat = ViewBindings.findChildViewById(rootView, id);
      if (mykhat == null) {
        break missingId;
      }

      id = R.id.newMailBox;
      CardView newMailBox = ViewBindings.findChildViewById(rootView, id);
      if (newMailBox == null) {
        break missingId;
      }

      id = R.id.newMailBoxProfile;
      CardView newMailBoxProfile = ViewBindings.findChildViewById(rootView, id);
      if (newMailBoxProfile == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // The three pull-to-refresh containers are checked one after another; a tree that holds only
      // some of them stops at the first one absent and reports that id.
      id = R.id.pullToRefresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.pullToRefreshcat;
      SwipeRefreshLayout pullToRefreshcat = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshcat == null) {
        break missingId;
      }

      id = R.id.pullToRefreshprof;
      SwipeRefreshLayout pullToRefreshprof = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefreshprof == null) {
        break missingId;
      }

      id = R.id.recyclerAlbumnedh;
      RecyclerView recyclerAlbumnedh = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlbumnedh == null) {
        break missingId;
      }

      id = R.id.recyclerBanner;
      RecyclerView recyclerBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanner == null) {
        break missingId;
      }

      id = R.id.recyclerBySells;
      RecyclerView recyclerBySells = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBySells == null) {
        break missingId;
      }

      id = R.id.recyclerCategoryOne;
      RecyclerView recyclerCategoryOne = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategoryOne == null) {
        break missingId;
      }

      id = R.id.recyclerCats;
      RecyclerView recyclerCats = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCats == null) {
        break missingId;
      }

      id = R.id.recyclerCatsTwo;
      RecyclerView recyclerCatsTwo = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCatsTwo == null) {
        break missingId;
      }

      id = R.id.recyclerFeeds;
      RecyclerView recyclerFeeds = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFeeds == null) {
        break missingId;
      }

      id = R.id.recyclerNotif;
      RecyclerView recyclerNotif = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotif == null) {
        break missingId;
      }

      id = R.id.recyclerSlider;
      RecyclerView recyclerSlider = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSlider == null) {
        break missingId;
      }

      id = R.id.recyclerStores;
      RecyclerView recyclerStores = ViewBindings.findChildViewById(rootView, id);
      if (recyclerStores == null) {
        break missingId;
      }

      id = R.id.recyclerVitrin;
      RecyclerView recyclerVitrin = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVitrin == null) {
        break missingId;
      }

      id = R.id.scroll1;
      LinearLayout scroll1 = ViewBindings.findChildViewById(rootView, id);
      if (scroll1 == null) {
        break missingId;
      }

      id = R.id.shoplist;
      TextView shoplist = ViewBindings.findChildViewById(rootView, id);
      if (shoplist == null) {
        break missingId;
      }

      id = R.id.showOnMap;
      Button showOnMap = ViewBindings.findChildViewById(rootView, id);
      if (showOnMap == null) {
        break missingId;
      }

      id = R.id.spinnerCat1;
      MaterialSpinner spinnerCat1 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCat1 == null) {
        break missingId;
      }

      id = R.id.starsInfo;
      ImageButton starsInfo = ViewBindings.findChildViewById(rootView, id);
      if (starsInfo == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Requires the appcompat Toolbar class imported above under this id.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Both txt_representation here and txt_stores_title below are written with underscores while
      // their fields are camelCase.
      id = R.id.txt_representation;
      TextView txtRepresentation = ViewBindings.findChildViewById(rootView, id);
      if (txtRepresentation == null) {
        break missingId;
      }

      id = R.id.txt_stores_title;
      TextView txtStoresTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtStoresTitle == null) {
        break missingId;
      }

      id = R.id.txtcall;
      TextView txtcall = ViewBindings.findChildViewById(rootView, id);
      if (txtcall == null) {
        break missingId;
      }

      id = R.id.txtname;
      TextView txtname = ViewBindings.findChildViewById(rootView, id);
      if (txtname == null) {
        break missingId;
      }

      id = R.id.txtnotif1;
      TextView txtnotif1 = ViewBindings.findChildViewById(rootView, id);
      if (txtnotif1 == null) {
        break missingId;
      }

      id = R.id.txtnotifMailBox;
      TextView txtnotifMailBox = ViewBindings.findChildViewById(rootView, id);
      if (txtnotifMailBox == null) {
        break missingId;
      }

      id = R.id.txtsh;
      TextView txtsh = ViewBindings.findChildViewById(rootView, id);
      if (txtsh == null) {
        break missingId;
      }

      id = R.id.txtup;
      TextView txtup = ViewBindings.findChildViewById(rootView, id);
      if (txtup == null) {
        break missingId;
      }

      // Last lookup in the chain; reaching the next statement means every required view was found.
      id = R.id.up;
      CardView up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups, so a root of another class fails
      // here with ClassCastException. The arguments follow the constructor's parameter order;
      // since many adjacent ones share a type, keep the two lists aligned when a view is added or
      // removed.
      return new ActivityMainBinding((ConstraintLayout) rootView, accont, address, btnCall, btnChat,
          btnFavorite, btnGems, btnLogin, btnLogout, btnMadarek, btnMailBox, btnMailBoxOnProfile,
          btnMyOrdersByAndroidId, btnMyorders, btnOffers, btnRepresentationChange, btnShop,
          btnWallet, chngView, collapsingToolbar, crdbanner, editProfile, floatingActionButton,
          gotoshoplist, imgBanner, imgclosenotif, imgcloseup, imggems, imgprof, imgstars, khatCat,
          lastorder, lastvisit, layGems, layMain, layMaincateone, layNotif, layNotlogin, layPp,
          layProfile, layRepresentation, layShops, laySorting, layVitrin, laygemcounter, layinfo,
          laysort, laystartcounter, lineChat, lineGems, lineMadarek, lineMailBoxOnProfile,
          lineOffers, lineShop, lineWallet, linearLayout2, linearLayoutg2, mainnavigation, mobile,
          mykhat, newMailBox, newMailBoxProfile, phone, pullToRefresh, pullToRefreshcat,
          pullToRefreshprof, recyclerAlbumnedh, recyclerBanner, recyclerBySells, recyclerCategoryOne,
          recyclerCats, recyclerCatsTwo, recyclerFeeds, recyclerNotif, recyclerSlider, recyclerStores,
          recyclerVitrin, scroll1, shoplist, showOnMap, spinnerCat1, starsInfo, state, toolbar,
          txtRepresentation, txtStoresTitle, txtcall, txtname, txtnotif1, txtnotifMailBox, txtsh,
          txtup, up);
    }
    // Reached only through a break, since the block's one normal exit is the return above.
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message names the missing view's id instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException even though nothing was dereferenced; any code that wants
    // to recover from a failed binding has to catch this type, and inflate passes it on unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
