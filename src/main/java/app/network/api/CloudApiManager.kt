/*
 * Central client for the app's backend: it builds Retrofit services over two OkHttp clients, keeps
 * MSAL authentication results for a main and a melbelor token scope, and offers thin wrappers that
 * turn app DTOs into service calls. Sign-in state comes in through setAuthResult and
 * setMelbelorAuthResult, which store the result and its account. bearerToken and
 * melbelorBearerToken derive header values from those results, and isLoggedIn depends on account.
 * performAuthenticatedRequest runs inside an OkHttp interceptor chain: it silently refreshes
 * expired tokens, sends the request and reports its timing to App Center Analytics. Only the
 * instance returned by getInstance receives preferences, so the preference readers need that
 * instance.
 */
package app.network.api

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.util.Patterns
import app.net.json.JsonConverterFactory
import com.microsoft.appcenter.analytics.Analytics
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IMultipleAccountPublicClientApplication
import com.microsoft.identity.common.internal.authorities.Authority
import it.daldetec.inailapp.dto.CampiAggiuntiviResponse
import it.daldetec.inailapp.dto.CategoriaResult
import it.daldetec.inailapp.dto.CategorieResponse
import it.daldetec.inailapp.dto.ElencoSediResponse
import it.daldetec.inailapp.dto.RicercaSediCoordinateRequest
import it.daldetec.inailapp.dto.RicercaSediRequest
import it.daldetec.inailapp.dto.telleRa.Orari
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Retrofit
import java.io.File
import java.util.Date
import java.util.HashMap
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

/**
 * Holds MSAL sign-in state for the main and melbelor scopes, input patterns and the Retrofit
 * services; only getInstance assigns preferences.
 */
class CloudApiManager {
    /**
     * Set only through setAuthResult in this class; a non-null value is what isLoggedIn reports as
     * signed in.
     */
    @JvmField var account: IAccount? = null
    /** The account whose portal checks have run (see MainActivity.onReady). */
    @JvmField var checkedAccount: IAccount? = null
    /** Whether an office notice is active (see DettaglioSedeActivity). */
    @JvmField var avvisoAttivo = false
    @JvmField var melbelorAccount: IAccount? = null
    @JvmField var authResult: IAuthenticationResult? = null
    @JvmField var melbelorAuthResult: IAuthenticationResult? = null
    @JvmField var pendingValue: String? = null
    /**
     * Assigned only when getInstance creates the singleton; on an instance built another way,
     * isFirstAccess and isUserStrongNew throw UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences
    @JvmField var msalClient: IMultipleAccountPublicClientApplication? = null
    @JvmField var refreshing = false
    /**
     * Accepts exactly 16 characters in the layout letters×6, digits×2, letter, two alphanumerics,
     * letter, three alphanumerics, letter; the anchors reject any extra text.
     */
    @JvmField var fiscalCodePattern: Pattern = Pattern.compile("^[a-zA-Z]{6}[0-9]{2}[a-zA-Z][0-9a-zA-Z]{2}[a-zA-Z][0-9a-zA-Z]{3}[a-zA-Z]$")
    /**
     * Optional plus sign, optional parentheses around 2–3 digits, then groups of 2–3 and 4–6
     * digits with optional dash, space or dot between them; for example "+12 345 6789" matches.
     */
    @JvmField var phonePattern: Pattern = Pattern.compile("^[\\+]?[(]?[0-9]{2,3}[)]?[-\\s\\.]?[0-9]{2,3}[-\\s\\.]?[0-9]{4,6}$")
    @JvmField var emailPattern: Pattern = Patterns.EMAIL_ADDRESS
    /**
     * All six services are created once in init and share the converter and the main-thread
     * callback executor.
     */
    @JvmField val apcitService: DaldetecApi
    @JvmField val primaryService: UserApi
    @JvmField val secondaryService: PracticeApi
    @JvmField val appCbService: ChatApi
    @JvmField val dwpsdService: SchedulingApi
    @JvmField val utilityService: AmputeeApi

    /**
     * Verifica se l'utente si è autenticatocl sistema
     * @return true se l'utente è registrato correttamente, false altrimenti
     */
    fun isLoggedIn(): Boolean {
        return try {
            this.account != null
        } catch (ex: Exception) {
            false
        }
    }

    init {
        // The backend's host; a setting (system property) can point it elsewhere, e.g. at a local server.
        val host = System.getProperty("daldetec.api.host", "https://api.service.example")
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.NONE) // NONE, BASIC ecc.
        // The same builder is reused for the second client; build() snapshots the interceptors
        // added so far, so the first client keeps only the version-header and logging
        // interceptors.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(20, TimeUnit.SECONDS)
        builder.addInterceptor(VersionHeaderInterceptor(this))
        builder.addInterceptor(logging)
        val client = builder.build()

        // The second client keeps the interceptors above and adds further ones
        builder.addInterceptor(PlainRequestInterceptor(this))
        builder.addInterceptor(logging)
        // Requests on this client pass through the version-header interceptor, logging, the
        // plain-request interceptor and logging again, in that order.
        val dwpsdClient = builder.build()

        // Callbacks run on the main thread, as Retrofit does on a device.
        val mainThread = Executor { command -> Handler(Looper.getMainLooper()).post(command) }

        val baseBuilderApcit = Retrofit.Builder()
            .baseUrl("$host/api/apcit/")
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .callbackExecutor(mainThread)

        // Same base path and client as baseBuilderApcit; each build() call below yields a separate
        // Retrofit instance.
        val baseBuilderApcit2 = Retrofit.Builder()
            .baseUrl("$host/api/apcit/")
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .callbackExecutor(mainThread)

        val baseBuilderAppcb = Retrofit.Builder()
            .baseUrl("$host/api/appcb/")
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .callbackExecutor(mainThread)

        // The only service on dwpsdClient, so only scheduling calls get the extra interceptors.
        val baseBuilderDwpsd = Retrofit.Builder()
            .baseUrl("$host/api/dwpsd/functions/")
            .addConverterFactory(JsonConverterFactory())
            .client(dwpsdClient)
            .callbackExecutor(mainThread)

        val baseBuilderUtility = Retrofit.Builder()
            .baseUrl("$host/api/apcit/")
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .callbackExecutor(mainThread)

        apcitService = baseBuilderApcit2.build().create(DaldetecApi::class.java)
        primaryService = baseBuilderApcit.build().create(UserApi::class.java)
        secondaryService = baseBuilderApcit.build().create(PracticeApi::class.java)
        appCbService = baseBuilderAppcb.build().create(ChatApi::class.java)
        dwpsdService = baseBuilderDwpsd.build().create(SchedulingApi::class.java)
        utilityService = baseBuilderUtility.build().create(AmputeeApi::class.java)
    }

    /**
     * The request actually sent comes from requestBuilder, so the caller must start it from
     * chain.request(); header changes made here replace any value the caller set.
     */
    fun performAuthenticatedRequest(
        chain: Interceptor.Chain,
        requestBuilder: Request.Builder,
        melbelor: Boolean
    ): Response {

        val originalRequest = chain.request()
        // A refresh is tried only when the request has an Authorization header and, for main
        // requests, the main token has expired; authResult must then be set, as this check is
        // outside the try. Melbelor requests check their own token expiry below.
        if (originalRequest.header("Authorization") != null && (melbelor || authResult!!.expiresOn.before(Date()))) {
            try {
                if (!melbelor) {
                    // acquireTokenSilent here is the blocking form, so it runs on the thread
                    // executing the HTTP call, and the refreshed token goes into the request
                    // before it is sent. The authority comes from the singleton's client, not from
                    // this object's msalClient.
                    setAuthResult(msalClient!!.acquireTokenSilent(apiScopes, account, (instance!!.msalClient!!.configuration.authorities[0] as Authority).authorityURL.toString()))
                    // setAuthResult has just replaced authResult, so bearerToken already carries
                    // the new token.
                    requestBuilder.header("Authorization", bearerToken!!)
                } else if (melbelorAuthResult!!.expiresOn.before(Date())) {
                    // The melbelor refresh uses the main account, not melbelorAccount, and runs
                    // only once the melbelor token's expiry is past.
                    setMelbelorAuthResult(msalClient!!.acquireTokenSilent(melbelorScopes, account, (instance!!.msalClient!!.configuration.authorities[0] as Authority).authorityURL.toString()))
                    requestBuilder.header("AuthorizationMelbelor", melbelorBearerToken!!)
                }
            } catch (ignored: Exception) {
            }
        }

        // Timing covers only chain.proceed; if the start is 1000 ms and the end 1250 ms,
        // executionTimeMs is "250".
        val executionStart = System.currentTimeMillis()
        val response = chain.proceed(requestBuilder.build())
        val executionEnd = System.currentTimeMillis()
        try {
            // The logged URL is that of the incoming request, even though the request sent came
            // from requestBuilder.
            val requestUrl = chain.request().url.toString()
            val responseCode = response.code
            val properties: MutableMap<String, String> = HashMap()
            properties["requestUrl"] = requestUrl
            properties["responseCode"] = responseCode.toString()
            properties["executionTimeMs"] = (executionEnd - executionStart).toString()
            // Failures while recording analytics are swallowed, so they never change or block the
            // returned response.
            Analytics.trackEvent("HttpRequest", properties)
        } catch (ignored: Exception) {
        }

        return response
    }

    /**
     * The form field takes the given name, and the file name goes as the part's filename, with a
     * generic binary content type.
     */
    fun buildFilePart(name: String, file: File): MultipartBody.Part {
        val requestFile = file.asRequestBody("application/octet-stream".toMediaType())
        return MultipartBody.Part.createFormData(name, file.name, requestFile)
    }

    /**
     * Storing the account here is what makes isLoggedIn true and what the main token refresh later
     * uses.
     */
    fun setAuthResult(result: IAuthenticationResult) {
        authResult = result
        val token = authResult!!.accessToken
        val scheme = authResult!!.authenticationScheme
        val bearer = authResult!!.authorizationHeader
        account = authResult!!.account
    }

    /**
     * Mirrors setAuthResult for the melbelor scope; bearer and login checks in this class use only
     * melbelorAuthResult, not melbelorAccount.
     */
    fun setMelbelorAuthResult(result: IAuthenticationResult) {
        melbelorAuthResult = result
        val token = melbelorAuthResult!!.accessToken
        val scheme =
            melbelorAuthResult!!.authenticationScheme
        val bearer = melbelorAuthResult!!.authorizationHeader
        melbelorAccount = melbelorAuthResult!!.account
    }

    /**
     * Title and a fixed table name go as text/plain parts; when signed in, the authenticated
     * endpoint receives the current bearer token.
     */
    fun uploadFile( file: File, title: String): Call<*> {
        val textMediaType = "text/plain".toMediaTypeOrNull()
        val fileNamePart = title.toRequestBody(textMediaType)
        val tablePart = "sn_customerservice_case".toRequestBody(textMediaType)
        return if (isLoggedIn())
            apcitService.sendAttachmentWithAuth(bearerToken, fileNamePart, tablePart, buildFilePart("file", file))
        else
            apcitService.sendAttachment(fileNamePart, tablePart, buildFilePart("file", file))
    }

    fun isFirstAccess(): Boolean {
        // A missing key counts as a first access.
        return preferences.getBoolean("FIRST_ACCESS", true)
    }

    fun fetchAdditionalFields(f: CategoriaResult, s: CategoriaResult, t: CategoriaResult): Call<CampiAggiuntiviResponse> {
        return apcitService.getAdditionalFields(f.value, s.value, t.value)
    }

    fun fetchCategories(): Call<CategorieResponse> {
        return apcitService.getCategories()
    }

    fun fetchCategory(name: String): Call<CategorieResponse> {
        return apcitService.getObjects(name)
    }

    /**
     * A cap longer than two characters runs a search by cap ("123" does, "12" does not); otherwise
     * a signed-in user gets their offices, and anyone else gets null, which callers must handle.
     */
    fun searchSediByCap(cap: String?): Call<ElencoSediResponse>? {
        return if (cap != null && !cap.isEmpty() && cap.length > 2) {
            val request = RicercaSediRequest()
            request.setCap(cap)
            apcitService.searchOffices(request)
        } else if (isLoggedIn()) {
            apcitService.getOffices(bearerToken)
        } else {
            null
        }
    }

    /**
     * Either coordinate may be null and is passed into the request unchanged.
     */
    fun searchSediByCoordinates( lat: Double?, lon: Double?): Call<ElencoSediResponse> {
        val request = RicercaSediCoordinateRequest()
        request.setLat(lat)
        request.setLon(lon)
        val debug = lat.toString() + ";" + lon.toString()
        return apcitService.searchOfficesByCoordinates(request)
    }

    fun fetchOrari(cap: String): Call<Orari> {
        // bearerToken is null when no authentication result is stored.
        return apcitService.getSchedule(bearerToken, cap)
    }

    fun fetchCategoriesFor(id: String): Call<CategorieResponse> {
        return apcitService.getSubcategories(id)
    }

    fun isUserStrongNew(): Boolean {
        // Defaults to false when the key has never been written.
        return preferences.getBoolean("UserIsStrongNew", false)
    }

    /**
     * Each read returns a new array holding the single scope string.
     */
    val apiScopes: Array<String>
        get() = arrayOf("https://tenant.example/app-cittadino-be-prod/all")
    val melbelorScopes: Array<String>
        get() = arrayOf("https://tenant.example/melbelor-dig-prod/app")
    /**
     * Yields "Bearer " followed by the stored access token, or null before the first
     * setAuthResult.
     */
    val bearerToken: String?
        get() {
            if (authResult != null) {
                val accessToken = authResult!!.accessToken
                return "Bearer " + authResult!!.accessToken
            }
            return null
        }
    val melbelorBearerToken: String?
        get() {
            if (melbelorAuthResult != null) {
                val accessToken = melbelorAuthResult!!.accessToken
                return "Bearer " + melbelorAuthResult!!.accessToken
            }
            return null
        }

    companion object {
        /**
         * Public and mutable, and read directly by performAuthenticatedRequest for the MSAL
         * configuration.
         */
        @JvmField
        var instance: CloudApiManager? = null

        /**
         * Synchronized, so concurrent first calls create a single instance; the context is used
         * only on that first call, to fetch default preferences.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): CloudApiManager {
            var current = instance
            if (current == null) {
                current = CloudApiManager()
                instance = current
                current.preferences = PreferenceManager.getDefaultSharedPreferences(context)
            }
            return current
        }
    }
}
