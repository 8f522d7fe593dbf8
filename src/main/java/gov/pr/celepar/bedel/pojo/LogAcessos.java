package gov.pr.celepar.bedel.pojo;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * POJO para o log de consumidores que acessam os serviços do bedel.
 *
 */
public class LogAcessos implements Serializable {
	
	/**
	 * serialVersionUID
	 */
	private static final long serialVersionUID = -9071438179626104569L;
    
    /**
     * Both ids stay 0 when the no-arg constructor is used.
     */
    private int codLog;
    private long codSistema;
    private String nomeServico;
    private String ipConsumidor;
    /**
     * Stored by reference, so a Timestamp changed by the caller after being set also changes in
     * this entry.
     */
    private Timestamp dataHora;
    
    /**
     * Construtor defaut. 
     */
    public LogAcessos () {}

    /**
     * Construtor
     * 
     * @param codLog
     * @param codSistema
     * @param nomeServico
     * @param ipConsumidor
     * @param dataHora
     */
    public LogAcessos(int codLog, int codSistema, String nomeServico, String ipConsumidor,
            Timestamp dataHora) {
        super();
        this.codLog = codLog;
        // The constructor takes codSistema as int and widens it to long. Values above
        // Integer.MAX_VALUE can only be set through setCodSistema.
        this.codSistema = codSistema;
        this.nomeServico = nomeServico;
        this.ipConsumidor = ipConsumidor;
        this.dataHora = dataHora;
    }

    /**
     * @return codLog
     */
    public int getCodLog() {
        return codLog;
    }

    /**
     * @param codLog as codLog para setar
     */
    public void setCodLog(int codLog) {
        this.codLog = codLog;
    }

    /**
     * @return codSistema
     */
    public long getCodSistema() {
        return codSistema;
    }

    /**
     * @param codSistema as codSistema para setar.
     */
    public void setCodSistema(long codSistema) {
        this.codSistema = codSistema;
    }

    /**
     * @return dataHora
     */
    public Timestamp getDataHora() {
        return dataHora;
    }

    /**
     * @param dataHora as dataHora para setar 
     */
    public void setDataHora(Timestamp dataHora) {
        this.dataHora = dataHora;
    }

    /**
     * @return ipConsumidor
     */
    public String getIpConsumidor() {
        return ipConsumidor;
    }

    /**
     * @param ipConsumidor as ipConsumidor para setar
     */
    public void setIpConsumidor(String ipConsumidor) {
        this.ipConsumidor = ipConsumidor;
    }

    /**
     * @return nomeServico
     */
    public String getNomeServico() {
        return nomeServico;
    }

    /**
     * @param nomeServico as nomeServico para setar
     */
    public void setNomeServico(String nomeServico) {
        this.nomeServico = nomeServico;
    }
}
