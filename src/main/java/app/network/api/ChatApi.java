package app.network.api;

import it.daldetec.inailapp.ui.chat.models.chatOperatore.ChatOperatoreInitResponse;
import it.daldetec.inailapp.ui.chat.models.dialog.RequestDialogModel;
import it.daldetec.inailapp.ui.chat.models.downloadpdfModel.PdfModel;
import it.daldetec.inailapp.ui.chat.models.initConversation.InitConversationModel;
import it.daldetec.inailapp.ui.chat.models.initConversation.RequestInitConversationModel;
import it.daldetec.inailapp.ui.chat.models.privacy.PrivacyModel;

import o.f0.a_2;
import o.f0.f_2;
import o.f0.o_2;

import o.d_2;

/**
 * Every call takes the Authorization value as its first argument. All calls except
 * initConversation and getLabels send a RequestDialogModel body.
 */
public interface ChatApi {

    @o_2("initconversation")
    d_2<InitConversationModel> initConversation(@o.f0.i_2("Authorization") String s,
                                           @a_2 RequestInitConversationModel requestinit);

    @o_2("dialog")
    d_2<InitConversationModel> sendDialog(@o.f0.i_2("Authorization") String s,
                                           @a_2 RequestDialogModel requstdialog);


    @f_2("labels")
    d_2<PrivacyModel> getLabels(@o.f0.i_2("Authorization") String s);

    /**
     * endconversation, survey, destroy and dialog all share the same request and response types;
     * only the path tells them apart.
     */
    @o_2("endconversation")
    d_2<InitConversationModel> endConversation(@o.f0.i_2("Authorization") String s,
                                                        @a_2 RequestDialogModel requstdialog);

    @o_2("survey")
    d_2<InitConversationModel> sendSurvey(@o.f0.i_2("Authorization") String s,
                                                        @a_2 RequestDialogModel requstdialog);


    @o_2("destroy")
   d_2<InitConversationModel> destroyChat(@o.f0.i_2("Authorization") String s,
                                                        @a_2 RequestDialogModel requstdialog);


    @o_2("downloadpdf")
    d_2<PdfModel> downloadPdf(@o.f0.i_2("Authorization") String s,
                                           @a_2 RequestDialogModel requstdialog);


    //****************CHAT OPERATORE***************///


    @o_2("chatoperatoreinit")
    d_2<ChatOperatoreInitResponse> initOperatorChat(@o.f0.i_2("Authorization") String authorization,
                                                                  @a_2 RequestDialogModel requstdialog);


    /**
     * Every operator-chat call, starting with chatoperatoreinit above, takes RequestDialogModel
     * and returns ChatOperatoreInitResponse.
     */
    @o_2("chatoperatoresendmessage")
    d_2<ChatOperatoreInitResponse> sendOperatorMessage(@o.f0.i_2("Authorization") String authorization,
                                                                  @a_2 RequestDialogModel requstdialog);


    /**
     * startTyping and stopTyping use separate paths and are meant to be used as a pair.
     */
    @o_2("chatoperatorestarttyping")
    d_2<ChatOperatoreInitResponse> startTyping(@o.f0.i_2("Authorization") String authorization,
                                                          @a_2 RequestDialogModel requstdialog);

    @o_2("chatoperatoreclose")
    d_2<ChatOperatoreInitResponse> closeOperatorChat(@o.f0.i_2("Authorization") String authorization,
                                                                          @a_2 RequestDialogModel requstdialog);


    @o_2("chatoperatorepolling")
    d_2<ChatOperatoreInitResponse> pollOperatorChat(@o.f0.i_2("Authorization") String authorization,
                                                                   @a_2 RequestDialogModel requstdialog);



    @o_2("chatoperatorestoptyping")
    d_2<ChatOperatoreInitResponse> stopTyping(@o.f0.i_2("Authorization") String authorization,
                                                         @a_2 RequestDialogModel requstdialog);


}
