package app.network.api;

import it.daldetec.inailapp.dto.PDFResponse;
import it.daldetec.inailapp.dto.UserStrongResponse;
import it.daldetec.inailapp.dto.VerificaCUResponse;
import it.daldetec.inailapp.dto.cu.ElencoCUResponse;
import it.daldetec.inailapp.dto.dettagliocu.DettaglioCUResponse;
import it.daldetec.inailapp.dto.elencopratiche.ElencoPraticheResponse;
import it.daldetec.inailapp.dto.pagamenti.DettaglioPagamentoResponse;
import it.daldetec.inailapp.dto.pagamenti.ListaPagamentiResponse;
import it.daldetec.inailapp.dto.pratica.DettaglioPraticaResponse;
import it.daldetec.inailapp.dto.provvedimenti.ListaProvvedimentiResponse;

import o.f0.f_2;
import o.f0.i_2;
import o.f0.t;

import o.d_2;

public interface PracticeApi {


    /**
     * Used as the type of the "tipo" query in both document-gedocumentpdf calls; "tipo" is a plain
     * String everywhere else.
     */
    enum DocumentType {
        CU, PR, PA
    }
    @f_2("userrole-userrole")
    d_2<UserStrongResponse> getUserRole(@i_2("Authorization") String auth);

    @f_2("pagamenti-gelistapagamentiall")
    d_2<ListaPagamentiResponse> getPayments(@i_2("Authorization") String auth);

    @f_2("cu-getutentecuvalidato")
    d_2<VerificaCUResponse> getCuValidation(@i_2("Authorization") String auth, @t("numeroPratica") String numeroPratica);

    /**
     * anno is a String here, while annoImposta in getDocumentPdfByYear is an Integer.
     */
    @f_2("cu-getdettagliocu")
    d_2<DettaglioCUResponse> getCuDetails(
            @i_2("Authorization") String auth,
            @t("anno") String anno
    );

    @f_2("pratiche-getpratiche")
    d_2<ElencoPraticheResponse> getPractices(@i_2("Authorization") String auth);

    @f_2("cu-getlistannicu")
    d_2<ElencoCUResponse> getCuList(@i_2("Authorization") String auth);

    @f_2("pratiche-getdettagliopratica")
    d_2<DettaglioPraticaResponse> getPracticeDetail(@i_2("Authorization") String auth, @t("numeroCaso") String numeroCaso, @t("codiceSede") String codiceSede,  @t("tipo") String tipo,@t("dataDal") String dataDal,  @t("dataAl") String dataAl);


    /**
     * Same path as getDocumentPdfByYear, which adds annoImposta and codiceUnita to these three
     * values.
     */
    @f_2("document-gedocumentpdf")
    d_2<PDFResponse> getDocumentPdf(@i_2("Authorization") String auth, @t("idPdf") String idPdf, @t("tipo") DocumentType tipo);

    @f_2("document-gedocumentpdf")
    d_2<PDFResponse> getDocumentPdfByYear(@i_2("Authorization") String auth, @t("idPdf") String idPdf, @t("tipo") DocumentType tipo, @t("annoImposta") Integer annoImposta, @t("codiceUnita") String codiceUnita);


    /**
     * Same path as getProvisionsByType, which omits tipoTrattazione and dataTrattazione.
     */
    @f_2("provvedimenti-getprovvedimenti")
    d_2<ListaProvvedimentiResponse> getProvisions(
            @i_2("Authorization") String auth,
            @t("numeroCaso") String numeroCaso,
            @t("tipo") String tipo,
            @t("tipoTrattazione") String tipoTrattazione,
            @t("dataTrattazione") String dataTrattazione
    );

    @f_2("provvedimenti-getprovvedimenti")
    d_2<ListaProvvedimentiResponse> getProvisionsByType(
            @i_2("Authorization") String auth,
            @t("numeroCaso") String numeroCaso,
            @t("tipo") String tipo
    );

    /**
     * All eight values after auth are sent as separate String query parameters named exactly as
     * shown.
     */
    @f_2("pagamenti-dettagliopagamentoinfortunio")
    d_2<DettaglioPagamentoResponse> getPaymentDetail(
            @i_2("Authorization") String auth,
            @t("numeroCaso") String numeroCaso,
            @t("oraPagamento") String oraPagamento,
            @t("dataPagamento") String dataPagamento,
            @t("codiceCausale") String codiceCausale,
            @t("codiceTrattazione") String codiceTrattazione,
            @t("dataTrattazione") String dataTrattazione,
            @t("dataValCtb") String dataValCtb,
            @t("dataPred") String dataPred
    );
}
