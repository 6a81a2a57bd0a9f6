/*
 * Declares Retrofit GET calls that read a user's role, payments and payment detail, practices and
 * their detail, CU year lists and details, provisions and PDF documents, each taking the
 * Authorization header value first. Every input is a query parameter, and DocumentType picks the
 * document kind for the PDF calls. Two paths are declared twice, once with a short query list and
 * once with a longer one, and the caller picks the overload to match the filters it has.
 */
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

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import retrofit2.Call;

public interface PracticeApi {


    /**
     * Retrofit writes an enum query value with toString, which for these constants is the
     * constant's name, e.g. DocumentType.PR gives tipo=PR.
     */
    enum DocumentType {
        CU, PR, PA
    }
    @GET("userrole-userrole")
    Call<UserStrongResponse> getUserRole(@Header("Authorization") String auth);

    @GET("pagamenti-gelistapagamentiall")
    Call<ListaPagamentiResponse> getPayments(@Header("Authorization") String auth);

    @GET("cu-getutentecuvalidato")
    Call<VerificaCUResponse> getCuValidation(@Header("Authorization") String auth, @Query("numeroPratica") String numeroPratica);

    @GET("cu-getdettagliocu")
    Call<DettaglioCUResponse> getCuDetails(
            @Header("Authorization") String auth,
            @Query("anno") String anno
    );

    @GET("pratiche-getpratiche")
    Call<ElencoPraticheResponse> getPractices(@Header("Authorization") String auth);

    @GET("cu-getlistannicu")
    Call<ElencoCUResponse> getCuList(@Header("Authorization") String auth);

    /**
     * All six parameters are Strings, and any that is null is left out of the URL rather than sent
     * empty.
     */
    @GET("pratiche-getdettagliopratica")
    Call<DettaglioPraticaResponse> getPracticeDetail(@Header("Authorization") String auth, @Query("numeroCaso") String numeroCaso, @Query("codiceSede") String codiceSede,  @Query("tipo") String tipo,@Query("dataDal") String dataDal,  @Query("dataAl") String dataAl);


    @GET("document-gedocumentpdf")
    Call<PDFResponse> getDocumentPdf(@Header("Authorization") String auth, @Query("idPdf") String idPdf, @Query("tipo") DocumentType tipo);

    /**
     * Uses the same path as getDocumentPdf with annoImposta and codiceUnita added. annoImposta is
     * a boxed Integer, so null omits it; e.g. idPdf "x", tipo CU, annoImposta 2020 and a null
     * codiceUnita give ?idPdf=x&tipo=CU&annoImposta=2020.
     */
    @GET("document-gedocumentpdf")
    Call<PDFResponse> getDocumentPdfByYear(@Header("Authorization") String auth, @Query("idPdf") String idPdf, @Query("tipo") DocumentType tipo, @Query("annoImposta") Integer annoImposta, @Query("codiceUnita") String codiceUnita);


    @GET("provvedimenti-getprovvedimenti")
    Call<ListaProvvedimentiResponse> getProvisions(
            @Header("Authorization") String auth,
            @Query("numeroCaso") String numeroCaso,
            @Query("tipo") String tipo,
            @Query("tipoTrattazione") String tipoTrattazione,
            @Query("dataTrattazione") String dataTrattazione
    );

    /**
     * Uses the same path as getProvisions without the tipoTrattazione and dataTrattazione filters.
     */
    @GET("provvedimenti-getprovvedimenti")
    Call<ListaProvvedimentiResponse> getProvisionsByType(
            @Header("Authorization") String auth,
            @Query("numeroCaso") String numeroCaso,
            @Query("tipo") String tipo
    );

    /**
     * Eight query values identify one payment. Each is passed through as given, and any null one
     * is dropped from the URL.
     */
    @GET("pagamenti-dettagliopagamentoinfortunio")
    Call<DettaglioPagamentoResponse> getPaymentDetail(
            @Header("Authorization") String auth,
            @Query("numeroCaso") String numeroCaso,
            @Query("oraPagamento") String oraPagamento,
            @Query("dataPagamento") String dataPagamento,
            @Query("codiceCausale") String codiceCausale,
            @Query("codiceTrattazione") String codiceTrattazione,
            @Query("dataTrattazione") String dataTrattazione,
            @Query("dataValCtb") String dataValCtb,
            @Query("dataPred") String dataPred
    );
}
