/*
 * Declares Retrofit POST calls for two chat flows, each taking the Authorization header value
 * first. The first flow opens a conversation with RequestInitConversationModel and then sends
 * dialog turns, the survey, and the end and destroy requests, all answered with
 * InitConversationModel; downloadPdf in this group returns a PdfModel instead. The operator group
 * below the marker comment opens a chat, sends messages, signals typing, polls and closes, all
 * answered with ChatOperatoreInitResponse. getLabels is the only GET and sends no body.
 */
package app.network.api;

import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatOperatoreInitResponse;
import it.daldetec.inailapp.ui.chat.models.dialog.RequestDialogModel;
import it.daldetec.inailapp.ui.chat.models.downloadpdfModel.PdfModel;
import it.daldetec.inailapp.ui.chat.models.initConversation.InitConversationModel;
import it.daldetec.inailapp.ui.chat.models.initConversation.RequestInitConversationModel;
import it.daldetec.inailapp.ui.chat.models.privacy.PrivacyModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import retrofit2.Call;

public interface ChatApi {

    /**
     * Only this call posts a RequestInitConversationModel; every other POST in the interface posts
     * a RequestDialogModel.
     */
    @POST("initconversation")
    Call<InitConversationModel> initConversation(@retrofit2.http.Header("Authorization") String s,
                                           @Body RequestInitConversationModel requestinit);

    @POST("dialog")
    Call<InitConversationModel> sendDialog(@retrofit2.http.Header("Authorization") String s,
                                           @Body RequestDialogModel requstdialog);


    @GET("labels")
    Call<PrivacyModel> getLabels(@retrofit2.http.Header("Authorization") String s);

    /**
     * endconversation, survey and destroy take the same body and return type as dialog and differ
     * only in path, so mixing up two of these methods still compiles.
     */
    @POST("endconversation")
    Call<InitConversationModel> endConversation(@retrofit2.http.Header("Authorization") String s,
                                                        @Body RequestDialogModel requstdialog);

    @POST("survey")
    Call<InitConversationModel> sendSurvey(@retrofit2.http.Header("Authorization") String s,
                                                        @Body RequestDialogModel requstdialog);


    @POST("destroy")
   Call<InitConversationModel> destroyChat(@retrofit2.http.Header("Authorization") String s,
                                                        @Body RequestDialogModel requstdialog);


    @POST("downloadpdf")
    Call<PdfModel> downloadPdf(@retrofit2.http.Header("Authorization") String s,
                                           @Body RequestDialogModel requstdialog);


    //****************CHAT OPERATORE***************///


    @POST("chatoperatoreinit")
    Call<ChatOperatoreInitResponse> initOperatorChat(@retrofit2.http.Header("Authorization") String authorization,
                                                                  @Body RequestDialogModel requstdialog);


    @POST("chatoperatoresendmessage")
    Call<ChatOperatoreInitResponse> sendOperatorMessage(@retrofit2.http.Header("Authorization") String authorization,
                                                                  @Body RequestDialogModel requstdialog);


    /**
     * startTyping and stopTyping are separate endpoints with identical signatures.
     */
    @POST("chatoperatorestarttyping")
    Call<ChatOperatoreInitResponse> startTyping(@retrofit2.http.Header("Authorization") String authorization,
                                                          @Body RequestDialogModel requstdialog);

    @POST("chatoperatoreclose")
    Call<ChatOperatoreInitResponse> closeOperatorChat(@retrofit2.http.Header("Authorization") String authorization,
                                                                          @Body RequestDialogModel requstdialog);


    /**
     * Polling is a single POST, so repeating it is left to the caller. A Retrofit Call can be
     * executed only once, so each poll needs a fresh call from this method.
     */
    @POST("chatoperatorepolling")
    Call<ChatOperatoreInitResponse> pollOperatorChat(@retrofit2.http.Header("Authorization") String authorization,
                                                                   @Body RequestDialogModel requstdialog);



    @POST("chatoperatorestoptyping")
    Call<ChatOperatoreInitResponse> stopTyping(@retrofit2.http.Header("Authorization") String authorization,
                                                         @Body RequestDialogModel requstdialog);


}
