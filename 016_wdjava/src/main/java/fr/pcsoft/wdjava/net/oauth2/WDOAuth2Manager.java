package fr.pcsoft.wdjava.net.oauth2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.CodeFormatter;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.utils.StreamUtils;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.SyncExecutor;
import fr.pcsoft.wdjava.net.UrlUtils;
import fr.pcsoft.wdjava.socket.Connection;
import fr.pcsoft.wdjava.socket.SocketConnection;
import fr.pcsoft.wdjava.socket.SocketManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Manager des authentifications OAuth 2.</p>
 */
public class WDOAuth2Manager {

    /**
     * Clé d'identification de la session utilisée pour faire l'authentification
     */
    private final static String sessionKey;
    private final static String tagName;
    private final static String scopeName;
    private final static String userAgentName;
    private final static String accessTokenName;
    private final static String clientIdName;
    private final static String expiresName;
    private final static String redirectName;
    private final static String contentTypeName;
    private final static String pathName;
    private final static String refreshTokenName;
    private final static String versionName;
    private final static String loginAction;
    private final static String codeName;
    private final static String grantTypeName;
    public final static String errorName;
    private final static String valueName;
    private final static String attrName;
    private final static String methodName;
    private final static String hostName;
    private final static String headerName;
    private final static String stateName;
    public final static String tokenName;
    public final static String parametersName;
    private final static String[] strings;

    static {
        String[] values = new String[7];
        parametersName = decode(prepare(""));
        accessTokenName = decode(prepare(""));
        redirectName = decode(prepare(""));
        refreshTokenName = decode(prepare(""));
        errorName = decode(prepare(""));
        versionName = decode(prepare(""));
        methodName = decode(prepare(""));
        codeName = decode(prepare(""));
        userAgentName = decode(prepare(""));
        grantTypeName = decode(prepare(""));
        tokenName = decode(prepare(""));
        loginAction = decode(prepare(""));
        sessionKey = decode(prepare(""));
        stateName = decode(prepare(""));
        expiresName = decode(prepare(""));
        scopeName = decode(prepare(""));
        tagName = decode(prepare(""));
        hostName = decode(prepare(""));
        pathName = decode(prepare(""));
        contentTypeName = decode(prepare(""));
        clientIdName = decode(prepare(""));
        attrName = decode(prepare(""));
        valueName = decode(prepare(""));
        headerName = decode(prepare(""));
        values[0] = decode(prepare(""));
        values[1] = decode(prepare(""));
        values[2] = decode(prepare(""));
        values[3] = decode(prepare(""));
        values[4] = decode(prepare(""));
        values[5] = decode(prepare(""));
        values[6] = decode(prepare(""));
        strings = values;
    }

    /**
     * Liste des informations permettant de faire une authentification OAuth 2.
     */
    public final static class OAuth2Parameters implements Parcelable {
        /**
         * Client id associé à l'application auprès du service d'authentification et nécessaire pour faire une
         * authentification.
         */
        private String clientId;

        /**
         * Url associé à l'application auprès du service d'authentification et permettant d'identifier la méthode de
         * callback.
         */
        private String redirectUri;

        /**
         * Paramètres supplémentaires (sous forme de chaine de requête) ajoutés à la demande d'autorisation.
         */
        private String authUrl;

        /**
         * Information correspondant à l'état de la requête.
         */
        private String state;

        /**
         * Url appelé pour effectuer une demande d'authentification
         */
        private String url;

        /**
         * Url appelée pour les demandes de token.
         */
        private String baseUrl;

        /**
         * Url de redirection (callback) de la demande d'autorisation.
         */
        private String code;

        /**
         * Horodatage de la requête d'authentification
         */
        private long timestamp = 0;

        private static final String[] strings = {decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")), decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")), decode(prepare("")), decode(prepare(""))};

        /**
         * Construit un structure permettant de faire une authentification OAuth2.
         */
        public OAuth2Parameters() {
        }

        /**
         * Construit la liste de paramètres pour faire une authentification OAuth 2 sur la base de valeurs existantes.
         * 
         * @param o
         *            Les paramètres à recopier.
         */
        public OAuth2Parameters(final OAuth2Parameters o) {
            clientId = o.clientId;
            redirectUri = o.redirectUri;
            authUrl = o.authUrl;
            state = o.state;
            url = o.url;
            baseUrl = o.baseUrl;
            code = o.code;
        }

        /**
         * Construit les paramètres pour faire une authentification OAuth 2 à partir d'un Parcel.
         * 
         * @param source
         *            Le Parcel contenant les informations nécessaires.
         */
        public OAuth2Parameters(final Parcel source) {
            clientId = source.readString();
            redirectUri = source.readString();
            authUrl = source.readString();
            state = source.readString();
            url = source.readString();
            baseUrl = source.readString();
            code = source.readString();
            timestamp = source.readLong();
        }

        /**
         * Initialise les informations pour faire une authentification OAuth 2.
         */
        public final void clear() {
            clientId = null;
            redirectUri = null;
            authUrl = null;
            state = null;
            url = null;
            baseUrl = null;
            code = null;
        }

        /**
         * Construit l'url de la demande d'autorisation OAuth 2.
         * 
         * @return L'url de la demande d'autorisation OAuth 2.
         * @throws OAuth2Exception
         *             En cas d'erreur.
         */
        public final String getAuthorizationUrl() throws OAuth2Exception {
            final Map<String, String> params = new HashMap<String, String>();
            if (!StringUtils.isEmpty(clientId)) {
                params.put(strings[2], clientId);
            }
            if (!StringUtils.isEmpty(state)) {
                params.put(strings[9], state);
            }
            if (!StringUtils.isEmpty(code)) {
                params.put(strings[1], code);
            }
            params.put(strings[10], strings[0]);
            UrlUtils.parseQuery(authUrl, params);
            if (StringUtils.isEmpty(url)) {
                throw new OAuth2Exception(ErrorMessages.getMessage(strings[8], new String[0]));
            }

            String authRequestUrl = url;
            final int index = authRequestUrl.indexOf('?');
            if (index > 0 && index < authRequestUrl.length() - 1) {
                final String params2 = authRequestUrl.substring(index + 1);
                UrlUtils.parseQuery(params2, params);
                authRequestUrl = authRequestUrl.substring(0, index);
            }
            final String value = params.get(strings[1]);
            if (!StringUtils.isEmpty(value)) {
                code = value;
            }

            timestamp = System.nanoTime();
            /* On ajoute l'horodatage de la demande à la requête. */
            params.put(strings[11], String.valueOf(timestamp));

            final Uri.Builder uriBuilder = Uri.parse(authRequestUrl).buildUpon();
            for (final Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            return uriBuilder.build().toString();
        }

        /**
         * Permet d'obtenir la requête d'authentification OAuth 2.
         * 
         * @param callbackUrl
         *            La valeur transmise lors de la demande de token.
         * @return La requête permettant d'obtenir le token d'authentification OAuth 2.
         * @throws OAuth2Exception
         *             En cas d'erreur.
         */
        public final String getTokenRequestUrl(final String callbackUrl) throws OAuth2Exception {
            final Map<String, String> params = new HashMap<String, String>();
            params.put(strings[2], (clientId != null ? clientId : ""));
            params.put(strings[5], (redirectUri != null ? redirectUri : ""));
            params.put(strings[1], code);
            params.put(strings[0], callbackUrl);
            params.put(strings[6], strings[3]);
            if (StringUtils.isEmpty(baseUrl)) {
                throw new OAuth2Exception(ErrorMessages.getMessage(strings[4], new String[0]));
            }
            String authRequestUrl = baseUrl;
            final int index = authRequestUrl.indexOf('?');
            if (index > 0 && index < authRequestUrl.length() - 1) {
                final String params2 = authRequestUrl.substring(index + 1);
                UrlUtils.parseQuery(params2, params);
                authRequestUrl = authRequestUrl.substring(0, index);
            }

            final Uri.Builder uriBuilder = Uri.parse(authRequestUrl).buildUpon();
            for (final Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            return uriBuilder.build().toString();
        }

        /**
         * Construit la requête de réauthentification de l'utilisateur.
         * 
         * @param refreshToken
         *            Le token de réauthentification.
         * @return L'url correspondant à la demande de réauthentification.
         * @throws OAuth2Exception
         *             En cas d'erreur.
         */
        public final String getRefreshRequestUrl(final String refreshToken) throws OAuth2Exception {
            final Map<String, String> params = new HashMap<String, String>();
            params.put(strings[2], (clientId != null ? clientId : ""));
            params.put(strings[5], (redirectUri != null ? redirectUri : ""));
            params.put(strings[6], strings[7]);
            params.put(strings[7], refreshToken);
            if (StringUtils.isEmpty(baseUrl)) {
                throw new OAuth2Exception(ErrorMessages.getMessage(strings[4], new String[0]));
            }
            String authRequestUrl = baseUrl;
            final int index = authRequestUrl.indexOf('?');
            if (index > 0 && index < authRequestUrl.length() - 1) {
                final String params2 = authRequestUrl.substring(index + 1);
                UrlUtils.parseQuery(params2, params);
                authRequestUrl = authRequestUrl.substring(0, index);
            }

            final Uri.Builder uriBuilder = Uri.parse(authRequestUrl).buildUpon();
            for (final Map.Entry<String, String> entry : params.entrySet()) {
                uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
            }

            return uriBuilder.build().toString();
        }

        /**
         * Permet d'obtenir le client id associé à l'application
         * 
         * @return Le client id associé à l'application
         */
        public final String getClientId() {
            return clientId;
        }

        /**
         * Permet de spécifier le client id associé à l'application.
         * 
         * @param clientId
         *            Le client id associé à l'application.
         */
        public void setClientId(final String clientId) {
            this.clientId = clientId;
        }

        /**
         * Permet d'obtenir l'url de callback spécifié auprès du service d'authentification pour l'application.
         * 
         * @return L'url de callback spécifié auprès du service d'authentification pour l'application.
         */
        public final String getRedirectUri() {
            return redirectUri;
        }

        /**
         * Permet de spécifier l'url de callback spécifié auprès du service d'authentification pour l'application.
         * 
         * @param uri
         *            L'url de callback.
         */
        public final void setRedirectUri(final String uri) {
            this.redirectUri = uri;
        }

        /**
         * Permet d'obtenir les paramètres supplémentaires de la demande d'autorisation.
         * 
         * @return Les paramètres supplémentaires de la demande d'autorisation.
         */
        public String getAuthUrl() {
            return authUrl;
        }

        /**
         * Permet de spécifier les paramètres supplémentaires de la demande d'autorisation.
         * 
         * @param url
         *            Les paramètres supplémentaires de la demande d'autorisation.
         */
        public final void setAuthUrl(final String url) {
            this.authUrl = url;
        }

        /**
         * Permet d'obtenir la valeur de l'état de la demande d'authentification OAuth 2.
         * 
         * @return La valeur de l'état de la demande d'authentification OAuth 2.
         */
        public final String getState() {
            return state;
        }

        /**
         * Permet de spécifier l'état de la demande d'authentification OAuth 2.
         * 
         * @param state
         *            L'état de la demande d'authentification OAuth 2.
         */
        public void setState(final String state) {
            this.state = state;
        }

        /**
         * Permet d'obtenir l'url de la requête d'authentification finale.
         * 
         * @return L'url de la requête d'authentification finale.
         */
        public final String getUrl() {
            return url;
        }

        /**
         * Permet de spécifier l'url de la requête d'authentification finale.
         * 
         * @param url
         *            L'url de la requête d'authentification finale.
         */
        public final void setUrl(final String url) {
            this.url = url;
        }

        /**
         * Permet d'obtenir l'url utilisée pour les demandes de token.
         * 
         * @return L'url utilisée pour les demandes de token.
         */
        public final String getBaseUrl() {
            return baseUrl;
        }

        /**
         * Permet de spécifier l'url utilisée pour les demandes de token.
         * 
         * @param url
         *            L'url utilisée pour les demandes de token.
         */
        public final void setBaseUrl(final String url) {
            this.baseUrl = url;
        }

        /**
         * Permet d'obtenir l'url de redirection (callback) de la demande d'autorisation.
         * 
         * @return L'url de redirection de la demande d'autorisation.
         */
        public final String getCode() {
            return code;
        }

        /**
         * Permet de spécifier l'url de redirection (callback) de la demande d'autorisation.
         * 
         * @param code
         *            L'url de redirection de la demande d'autorisation.
         */
        public final void setCode(final String code) {
            this.code = code;
        }

        /**
         * Permet d'obtenir la date de l'initialisation de la demande d'authentification OAuth 2.
         * 
         * @return La date de l'initialisation de la demande d'authentification OAuth 2.
         */
        public final long getTimestamp() {
            return timestamp;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(clientId);
            dest.writeString(redirectUri);
            dest.writeString(authUrl);
            dest.writeString(state);
            dest.writeString(url);
            dest.writeString(baseUrl);
            dest.writeString(code);
            dest.writeLong(timestamp);
        }

        private static char[] prepare(String s) {
            char[] cs = s.toCharArray();
            if (cs.length < 2 && cs.length > 0) {
                cs[0] ^= 0x4a;
            }
            return cs;
        }

        private static String decode(char[] cs) {
            int length = cs.length;
            for (int i = 0; i < length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 8;
                        break;
                    case 1:
                        key = 49;
                        break;
                    case 2:
                        key = 119;
                        break;
                    case 3:
                        key = 99;
                        break;
                    default:
                        key = 74;
                        break;
                }
                cs[i] = (char) (cs[i] ^ key);
            }
            return new String(cs).intern();
        }

        /**
         * Générateur d'information pour la classe {@link OAuth2Parameters}
         */
        public static final Parcelable.Creator<OAuth2Parameters> CREATOR = new OAuth2ParametersCreator();
    }

    /**
     * Permet de créer l'activité permettant de faire authentifier un utilisateur lors d'une connexion OAuth 2.
     */
    public static final class OAuthActivity extends Activity {

        /**
         * Task responsable d'effectuer l'authentification.
         */
        private AsyncTask<OAuth2Parameters, Void, OAuth2Token> authTask = null;

        private static final String[] strings = {decode(prepare("")),
                decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")),
                decode(prepare("")),
                decode(prepare(""))};

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onCreate(final Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            String title = AppManager.getInstance().getMessageTitle();
            if (title == null) {
                title = ErrorMessages.getMessage(strings[6], new String[0]);
            }
            setTitle(title);
            final RelativeLayout layout = new RelativeLayout(this);
            final TextView text = new TextView(this);
            text.setTextSize(21.0F);
            text.setText(ErrorMessages.getMessage(strings[5], new String[0]));
            layout.addView(text, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            ((RelativeLayout.LayoutParams) text.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_TOP);
            final Button btn = new Button(this);
            btn.setText(ErrorMessages.getMessage(strings[4], new String[0]));
            layout.addView(btn, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            ((RelativeLayout.LayoutParams) btn.getLayoutParams()).addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            btn.setOnClickListener(new CancelButtonListener(this));
            setContentView(layout);

            authTask = new OAuth2AuthTask(this);
            startAuthFlow();
        }

        /**
         * Permet de lancer la demande d'authentification.
         */
        private void startAuthFlow() {
            final OAuth2Parameters oauth2Params = getIntent().getParcelableExtra(strings[2]);
            try {
                final String url = oauth2Params.getAuthorizationUrl();
                startActivity(new Intent(strings[3], Uri.parse(url)));
            } catch (final OAuth2Exception e) {
                final Intent intent = new Intent();
                intent.putExtra(strings[1], e.getMessage());
                setResult(RESULT_CANCELED, intent);
                finish();
            }
            if (authTask != null && authTask.getStatus() == AsyncTask.Status.PENDING) {
                authTask.execute(oauth2Params);
            }
        }

        /**
         * Permet de terminer l'activité suite à l'annulation de l'authentification.
         */
        final void finishCancelled() {
            final Intent intent = new Intent();
            intent.putExtra(strings[1], ErrorMessages.getMessage(strings[0], new String[0]));
            setResult(RESULT_CANCELED, intent);
            finish();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onStart() {
            super.onStart();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        protected void onDestroy() {
            super.onDestroy();
            if (authTask != null && authTask.getStatus() != AsyncTask.Status.FINISHED) {
                authTask.cancel(false);
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onKeyDown(final int keyCode, final KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finishCancelled();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }

        private static char[] prepare(String s) {
            char[] cs = s.toCharArray();
            if (cs.length < 2 && cs.length > 0) {
                cs[0] ^= 6;
            }
            return cs;
        }

        private static String decode(char[] cs) {
            int length = cs.length;
            for (int i = 0; i < length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 97;
                        break;
                    case 1:
                        key = 39;
                        break;
                    case 2:
                        key = 90;
                        break;
                    case 3:
                        key = 127;
                        break;
                    default:
                        key = 6;
                        break;
                }
                cs[i] = (char) (cs[i] ^ key);
            }
            return new String(cs).intern();
        }
    }

    /**
     * Token (s'il existe) permettant d'accéder aux ressources OAuth 2
     */
    public final static class OAuth2Token implements Parcelable {

        /**
         * Le token d'accès.
         */
        private String accessToken;
        /**
         * Le token utilisé pour renouveler le token d'accès.
         */
        private String tokenType;
        /**
         * Le nombre de secondes avant l'expiration du token.
         */
        private int expiresIn;
        /**
         * Les scopes associés au token.
         */
        private String scope;
        /**
         * Information éventuelle de l'identification de l'utilisateur.
         */
        private String idToken;
        /**
         * Les données brutes reçues du servive d'authentification.
         */
        private byte[] rawBody;
        /**
         * Les paramètres de l'authentification.
         */
        private OAuth2Parameters requestParameters;

        private static final String[] strings = {decode(prepare("")), decode(prepare("")),
                decode(prepare("")),
                decode(prepare("")), decode(prepare("")),
                decode(prepare("")), decode(prepare("")),
                decode(prepare(""))};

        /**
         * Construit un token issue d'un autre token.
         * 
         * @param accessToken
         *            Le token OAuth.
         */
        public OAuth2Token(final String accessToken) {
            this.accessToken = accessToken;
        }

        /**
         * Permet de construire un token OAuth 2 à partir de données JSON.
         * 
         * @param params
         *            Les paramètres de l'authentification.
         * @param rawBody
         *            Les données JSON.
         * @throws OAuth2Exception
         *             En cas d'erreur.
         */
        OAuth2Token(final OAuth2Parameters params, final byte[] rawBody) throws OAuth2Exception {
            this.requestParameters = params;
            this.rawBody = rawBody;
            parseResponse();
        }

        /**
         * Permet de construire un token OAuth 2 à partir de données JSON.
         * 
         * @param params
         *            Les paramètres de l'authentification.
         * @param title
         *            Le titre de la page d'authentifiation.
         * @param location
         *            L'url de la page d'authentitfication.
         * @param rawBody
         *            Les données JSON.
         */
        OAuth2Token(final OAuth2Parameters params, final String title, final String location, final byte[] rawBody) {
            requestParameters = params;
            this.rawBody = rawBody;
        }

        /**
         * Construit le token OAuth 2.
         * 
         * @param token
         *            Le token à recopier.
         */
        public OAuth2Token(final OAuth2Token token) {
            accessToken = token.accessToken;
            tokenType = token.tokenType;
            expiresIn = token.expiresIn;
            scope = token.scope;
            idToken = token.idToken;
            rawBody = token.rawBody;
            requestParameters = token.requestParameters;
        }

        /**
         * Construit le token OAuth 2.
         * 
         * @param source
         *            Le source du token.
         */
        public OAuth2Token(final Parcel source) {
            accessToken = source.readString();
            tokenType = source.readString();
            expiresIn = source.readInt();
            scope = source.readString();
            idToken = source.readString();
            int size = source.readInt();
            if (size > 0) {
                rawBody = new byte[size];
                source.readByteArray(rawBody);
            }
            if (source.readInt() > 0) {
                requestParameters = source.readParcelable(OAuth2Parameters.class.getClassLoader());
            }
        }

        /**
         * Permet d'interpréter la réponse du service d'authentification OAuth.
         * 
         * @throws OAuth2Exception
         *             En cas de problème.
         */
        private final void parseResponse() throws OAuth2Exception {
            try {
                JSONObject params = null;
                try {
                    params = new JSONObject(new String(rawBody, strings[1]));
                } catch (final UnsupportedEncodingException e) {
                    // Encodage non supporté : params reste null.
                }
                final Iterator<String> keys = params.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    /* Si on a une erreur reçue, ça doit être que l'auth a échoué. */
                    if (key.equalsIgnoreCase(strings[0])) {
                        String errMsg = params.getString(strings[0]);
                        if (!StringUtils.isEmpty(errMsg)) {
                            throw new OAuth2Exception(errMsg);
                        }
                    } else if (key.equalsIgnoreCase(strings[4])) {
                        accessToken = params.getString(strings[4]);
                    } else if (key.equalsIgnoreCase(strings[5])) {
                        tokenType = params.getString(strings[5]);
                    } else if (key.equalsIgnoreCase(strings[7])) {
                        expiresIn = params.getInt(strings[7]);
                    } else if (key.equalsIgnoreCase(strings[6])) {
                        scope = params.getString(strings[6]);
                    } else if (key.equalsIgnoreCase(strings[3])) {
                        idToken = params.getString(strings[3]);
                    }
                }
            } catch (final JSONException e) {
                throw new OAuth2Exception(ErrorMessages.getMessage(strings[2], new String[0]));
            }
        }

        /**
         * Permet d'initialiser les paramètres de token OAuth 2.
         */
        public final void clear() {
            accessToken = null;
            tokenType = null;
            scope = null;
            idToken = null;
            rawBody = null;
            requestParameters = null;
        }

        /**
         * Permet d'obtenir le token d'accès.
         * 
         * @return Le token d'accès.
         */
        public final String getAccessToken() {
            return accessToken;
        }

        /**
         * Permet de spécifier le token d'accès.
         * 
         * @param token
         *            Le nouveau token d'accès.
         */
        public final void setAccessToken(final String token) {
            accessToken = token;
        }

        /**
         * Permet d'obtenir le token utilisé pour renouveler le token d'accès.
         * 
         * @return Le token utilisé pour renouveler le token d'accès.
         */
        public String getTokenType() {
            return tokenType;
        }

        /**
         * Permet de spécifier le token utilisé pour renouveler le token d'accès.
         * 
         * @param type
         *            Le token utilisé pour renouveler le token d'accès.
         */
        public final void setTokenType(final String type) {
            tokenType = type;
        }

        /**
         * Permet d'obtenir le nombre de secondes avant l'expiration du token.
         * 
         * @return Le nombre de secondes avant l'expiration du token.
         */
        public final int getExpiresIn() {
            return expiresIn;
        }

        /**
         * Permet de spécifier le nombre de secondes avant l'expiration du token d'accès.
         * 
         * @param time
         *            Le nombre de secondes avant l'expiration du token d'accès.
         */
        public final void setExpiresIn(final int time) {
            expiresIn = time;
        }

        /**
         * Permet d'obtenir la liste des scopes associés au token.
         * 
         * @return La liste des scopes associés au token.
         */
        public final String getScope() {
            return scope;
        }

        /**
         * Permet de spécifier la liste des scopes associés au token.
         * 
         * @param scope
         *            La liste des scopes associés au token.
         */
        public final void setScope(final String scope) {
            this.scope = scope;
        }

        /**
         * Permet d'obtenir l'information éventuelle d'identifiation de l'utilisateur.
         * 
         * @return L'information éventuelle d'identifiation de l'utilisateur.
         */
        public final String getIdToken() {
            return idToken;
        }

        /**
         * Permet de spécifier l'information éventuelle d'identifiation de l'utilisateur.
         * 
         * @param idToken
         *            L'information éventuelle d'identifiation de l'utilisateur.
         */
        public final void setIdToken(final String idToken) {
            this.idToken = idToken;
        }

        /**
         * Permet d'obtenir les paramètres de la requête faite pour récupérer le token.
         * 
         * @return Les paramètres de la requête faite pour récupérer le token, ou null si non disponible.
         */
        public final OAuth2Parameters getRequestParameters() {
            return requestParameters;
        }

        /**
         * Permet d'obtenir les données brutes provenant du service d'authentification.
         * 
         * @return Les données brutes provenant du service d'authentification.
         */
        public final byte[] getRawBody() {
            return rawBody;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            dest.writeString(accessToken);
            dest.writeString(tokenType);
            dest.writeInt(expiresIn);
            dest.writeString(scope);
            dest.writeString(idToken);
            if (rawBody != null && rawBody.length > 0) {
                dest.writeInt(rawBody.length);
                dest.writeByteArray(rawBody);
            } else {
                dest.writeInt(0);
            }
            if (requestParameters != null) {
                dest.writeInt(1);
                dest.writeParcelable(requestParameters, 0);
            } else {
                dest.writeInt(0);
            }
        }

        private static char[] prepare(String s) {
            char[] cs = s.toCharArray();
            if (cs.length < 2 && cs.length > 0) {
                cs[0] ^= 0x7b;
            }
            return cs;
        }

        private static String decode(char[] cs) {
            int length = cs.length;
            for (int i = 0; i < length; i++) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 77;
                        break;
                    case 1:
                        key = 117;
                        break;
                    case 2:
                        key = 41;
                        break;
                    case 3:
                        key = 20;
                        break;
                    default:
                        key = 123;
                        break;
                }
                cs[i] = (char) (cs[i] ^ key);
            }
            return new String(cs).intern();
        }

        /**
         * Permet de générer les informations pour la classe {@link OAuth2Token}
         */
        public final static Parcelable.Creator<OAuth2Token> CREATOR = new OAuth2TokenCreator();
    }

    /**
     * Permet d'obtenir un token OAuth 2.
     * 
     * @param oauth2Params
     *            Les paramètres de la requête d'authentification.
     * @return Le token OAuth 2 obtenu à partir des paramètres fournis.
     * @throws WDException
     *             En cas d'erreur.
     */
    public final static synchronized OAuth2Token authorize(final OAuth2Parameters oauth2Params) throws WDException {
        try {
            String cbUrl = oauth2Params.getCode();
            if (StringUtils.isEmpty(cbUrl)) {
                /** On regarde un port libre pour le callback. */
                int port = 9874;
                while (SocketManager.openServer(sessionKey, strings[3], port, false) == false) {
                    if (++port > 65536) {
                        throw new OAuth2Exception(ErrorMessages.getMessage(strings[6], new String[0]));
                    }
                }
                cbUrl = strings[5] + port;
                oauth2Params.setCode(cbUrl);
            } else {

                int port = 80;
                int index = cbUrl.lastIndexOf("");
                if (index > 0 && cbUrl.length() > index + 1) {
                    port = CodeFormatter.parseInt(cbUrl.substring(index + 1));
                }
                if (port < 0) {
                    port = 80;
                }

                if (SocketManager.openServer(sessionKey, strings[3], port, false) == false) {
                    throw new OAuth2Exception(ErrorMessages.getMessage(strings[6], new String[0]));
                }
            }

            SocketManager.configure(sessionKey, 3, strings[4]);

            /** On exécute la requête d'obtention du token. */
            final SyncExecutor executor = new OAuth2TokenRequest(oauth2Params);
            try {
                executor.execute();
            } catch (final Exception t) {
                if (t instanceof OAuth2Exception) {
                    throw (OAuth2Exception) t;
                }
                WDErreurManager.handleError(null, t.getMessage(), null);
            }
            return (OAuth2Token) executor.getResult();
        } finally {
            /** Dans tous les cas, on libère la session utilisée pour le callback. */
            if (SocketManager.exists(sessionKey)) {
                SocketManager.close(sessionKey);
            }
        }
    }

    /**
     * Permet de demander un nouveau token OAuth en se basant sur un refresh token.
     * 
     * @param token
     *            Le token OAuth à réauthentifier.
     * @return Le nouveau token issue de la réauthentification.
     * @throws WDException
     *             En cas d'erreur.
     */
    public final static synchronized OAuth2Token refreshToken(final OAuth2Token token) throws WDException {
        final String refreshToken = token.getTokenType();
        if (!StringUtils.isEmpty(refreshToken)) {
            HttpURLConnection connection = null;
            try {
                final URL url = new URL(token.getRequestParameters().getRefreshRequestUrl(refreshToken));
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod(strings[2]);
                connection.setRequestProperty(strings[1], strings[0]);

                final int responseCode = connection.getResponseCode();
                if (HttpURLConnection.HTTP_OK == responseCode) {
                    final byte[] content = StreamUtils.readBytes(connection.getInputStream());
                    return new OAuth2Token(token.getRequestParameters(), content);
                }
                throw new OAuth2Exception(StreamUtils.readString(connection.getErrorStream()));
            } catch (final IOException e) {
                throw new OAuth2Exception(e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
        return null;
    }

    /**
     * Demande de token : ouvre l'activité d'authentification et attend le token que sa tâche obtient.
     */
    static final class OAuth2TokenRequest extends SyncExecutor {

        /**
         * La demande en cours, à laquelle la tâche de l'activité répond.
         */
        private static OAuth2TokenRequest current = null;

        private final OAuth2Parameters params;

        OAuth2TokenRequest(final OAuth2Parameters params) {
            this.params = params;
        }

        @Override
        protected void start() {
            current = this;
            final Context context = AppManager.getInstance().getContext();
            final Intent intent = new Intent(context, OAuthActivity.class).putExtra(OAuthActivity.strings[2], params);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Tâche de l'activité d'authentification : attend l'appel du navigateur sur la socket de rappel, lui répond,
     * puis demande le token avec le code reçu ; le token, ou l'erreur, va à l'activité et à la demande en cours.
     */
    static final class OAuth2AuthTask extends AsyncTask<OAuth2Parameters, Void, OAuth2Token> {

        private final OAuthActivity activity;
        private OAuth2Exception error = null;

        OAuth2AuthTask(final OAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        protected OAuth2Token doInBackground(final OAuth2Parameters... params) {
            HttpURLConnection connection = null;
            try {
                final Connection server = SocketManager.get(sessionKey);
                while (!server.isReadable(200)) {
                    if (isCancelled()) {
                        return null;
                    }
                }
                /* La ligne de requête du navigateur : GET <chemin>?<paramètres> HTTP/1.1 */
                final SocketConnection browser = server.accept();
                final String request = new BufferedReader(new InputStreamReader(browser.getInputStream())).readLine();
                browser.send("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes());
                browser.closeStreams();
                final Uri reponse = Uri.parse(request.split(" ")[1]);
                final String code = reponse.getQueryParameter(codeName);
                /* Un appel qui ne rapporte pas l'état de la demande ne vient pas du service : son code est refusé */
                if (!StringUtils.isEmpty(params[0].getState()) && !params[0].getState().equals(reponse.getQueryParameter(stateName))) {
                    throw new OAuth2Exception("L'appel de retour ne rapporte pas l'état de la demande.");
                }

                connection = (HttpURLConnection) new URL(params[0].getTokenRequestUrl(code)).openConnection();
                if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                    return new OAuth2Token(params[0], StreamUtils.readBytes(connection.getInputStream()));
                }
                throw new OAuth2Exception(StreamUtils.readString(connection.getErrorStream()));
            } catch (final OAuth2Exception e) {
                error = e;
            } catch (final IOException e) {
                error = new OAuth2Exception(e.getMessage());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(final OAuth2Token token) {
            final Intent intent = new Intent();
            if (token != null) {
                activity.setResult(Activity.RESULT_OK, intent.putExtra(tokenName, token));
                OAuth2TokenRequest.current.setResult(token);
            } else {
                activity.setResult(Activity.RESULT_CANCELED, intent.putExtra(OAuthActivity.strings[1], error.getMessage()));
                OAuth2TokenRequest.current.setError(error);
            }
            activity.finish();
        }

        @Override
        protected void onCancelled() {
            OAuth2TokenRequest.current.setResult(null);
        }
    }

    /**
     * Le bouton d'annulation de l'activité d'authentification.
     */
    static final class CancelButtonListener implements View.OnClickListener {

        private final OAuthActivity activity;

        CancelButtonListener(final OAuthActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(final View v) {
            activity.finishCancelled();
        }
    }

    private static final class OAuth2ParametersCreator implements Parcelable.Creator<OAuth2Parameters> {

        @Override
        public OAuth2Parameters createFromParcel(final Parcel source) {
            return new OAuth2Parameters(source);
        }

        @Override
        public OAuth2Parameters[] newArray(final int size) {
            return new OAuth2Parameters[size];
        }
    }

    private static final class OAuth2TokenCreator implements Parcelable.Creator<OAuth2Token> {

        @Override
        public OAuth2Token createFromParcel(final Parcel source) {
            return new OAuth2Token(source);
        }

        @Override
        public OAuth2Token[] newArray(final int size) {
            return new OAuth2Token[size];
        }
    }

    private static char[] prepare(String s) {
        char[] cs = s.toCharArray();
        if (cs.length < 2 && cs.length > 0) {
            cs[0] ^= 0x3e;
        }
        return cs;
    }

    private static String decode(char[] cs) {
        int length = cs.length;
        for (int i = 0; i < length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 99;
                    break;
                case 1:
                    key = 52;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 122;
                    break;
                default:
                    key = 62;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }

}
