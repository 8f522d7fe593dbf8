/*
 * Decides whether an IP restriction rule matches a request. verificaRestricao uses the JDBC
 * connection behind the client HibernateUtil session. It counts active tb_restricaoip rows whose
 * mascarasubrede network contains the given address for that system and service, and returns true
 * when the count is not zero. The statement and the session are closed in finally.
 */
package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.RestricaoipDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.sql.PreparedStatement;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Session;

/**
 * Implementação Hibernate das Informações de restrição por ip das aplicações consumidoras. 
 */
public class HibernateRestricaoipDAO implements RestricaoipDAO {

    
    private static Logger log = Logger.getLogger(RestricaoipDAO.class);
    
    /**
     * Verifique se uma requisição pode ser atendida de acordo com Aplicação solicitante
     * e Serviço solicitado e o Ip de acesso.
     */
    public Boolean verificaRestricao(Long codSistema, String nomeServico, String enderecoIp) throws ApplicationException, Exception {
        
        PreparedStatement ps = null;
        
        try {
            
            Session session = HibernateUtil.currentSession();
            // In PostgreSQL, >>= means the network contains or equals the address. A malformed
            // address makes the cast to inet fail, which surfaces as ApplicationException. A null
            // codSistema throws NullPointerException before any statement is prepared.
            String sql = "SELECT count(*) FROM bedel.tb_restricaoip R "+
            " WHERE R.mascarasubrede >>= CAST(? AS inet)"+
            " AND R.codSistema = "+ codSistema.toString()+
            " AND R.nomeServico = ?"+
            " AND R.ativa = true ";
        
	        ps = session.connection().prepareStatement(sql);
	        ps.setString(1, enderecoIp);
	        ps.setString(2, nomeServico);
	        ps.executeQuery();
	        ps.getResultSet().next();
	        // Only the first character of the count is checked. A count of "0" gives false; counts
	        // such as 3 or 12 start with a non-zero digit and give true.
	        char c = ps.getResultSet().getString(1).charAt(0);
	            
            return (c != '0');
            
        } catch (HibernateException e) {
            throw new ApplicationException("mensagem.erro.restricaoip.obter", e);
        } catch (Exception e) {
            throw new ApplicationException("mensagem.erro.restricaoip.obter", e, 1);
        } finally {
            try {
                // ps is still null if the failure came before prepareStatement, so this check
                // keeps cleanup from throwing NullPointerException.
                if (ps != null) {
                    ps.close();
                }
                HibernateUtil.closeSession();
            } catch (Exception e) {
                log.error("Erro ao Fechar Conexao com o Hibernate: " , e);
            }
        }
        
    }

}
