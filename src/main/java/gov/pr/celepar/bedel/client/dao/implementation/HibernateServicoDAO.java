package gov.pr.celepar.bedel.client.dao.implementation;

import gov.pr.celepar.bedel.client.dao.ServicoDAO;
import gov.pr.celepar.bedel.client.database.HibernateUtil;
import gov.pr.celepar.bedel.pojo.Servico;
import gov.pr.celepar.framework.exception.ApplicationException;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;

/**
 * Implementação Hibernate das Informações de serviço web das aplicações consumidoras. 
 */
public class HibernateServicoDAO implements ServicoDAO {

    private static Logger log = Logger.getLogger(ServicoDAO.class);

    /**
     * Obtém um serviço de acordo com o endereço, contexto e nome enviados. 
     * @param url endereço do servidor
     * @param contexto contexto do serviço
     * @param nomeServico nome do serviço
     * @return serviço de acordo com o endereço, contexto e nome enviados.
     * @throws ApplicationException Lançada quando algum problema acontece.
     * @throws Exception Lançada quando algum problema acontece.
     */
    public Servico obter(String url, String contexto, String nomeServico) throws ApplicationException, Exception{
        Servico servico = null;
        try{
            Session session = HibernateUtil.currentSession();
            // Service name lives in the composite id, while url is reached through the service's
            // server.
            Query q = session.createQuery("SELECT S FROM Servico S WHERE S.servidor.url = :url AND S.contexto = :contexto AND S.id.nomeServico = :nomeServico");
            q.setString("url", url);
            q.setString("contexto", contexto);
            q.setString("nomeServico", nomeServico);
            // Null when no service matches; more than one match raises a HibernateException,
            // wrapped below.
            servico = (Servico) q.uniqueResult();
            
        }catch (HibernateException e) {
            throw new ApplicationException("mensagem.erro.servico.obter", e);
        }catch (Exception e) {
            throw new ApplicationException("mensagem.erro.servico.obter", e, 1);
        }finally {
            try {
                // The session is closed before returning, so callers receive objects no longer
                // attached to it and should rely only on state already loaded.
                HibernateUtil.closeSession();
            } catch (Exception e) {
                log.error("Erro ao Fechar Conexao com o Hibernate: " , e);
            }
        }
        
        return servico;
    }
	
	/**
	 * Lista os serviços.
	 */
    public Collection<Servico> listar() throws ApplicationException, Exception{

        // Always replaced by the query result unless an exception propagates.
        Collection<Servico> coll = new ArrayList<Servico>();
        try {
            Session session = HibernateUtil.currentSession();
            Query q = session.getNamedQuery("listar_servicos");
            coll = q.list();
        }catch (HibernateException he) {
            // Only Hibernate errors are wrapped here; other exceptions are rethrown unchanged,
            // unlike obter.
            throw new ApplicationException("mensagem.erro.servico.pesquisarServicos", he);	
        }catch (Exception e) {
            throw e;
        }finally {
            try {
                HibernateUtil.closeSession();
            } catch (Exception e) {
                log.error("Erro ao Fechar Conexao com o Hibernate: " , e);
            }
        }
        return coll;
    }

    /**
     * Lista os serviços para a aplicação Consumidores.
     */
    public Collection<Servico> listarParaConsumidores() throws ApplicationException, Exception{

        Collection<Servico> coll = new ArrayList<Servico>();
        try {
            Session session = HibernateUtil.currentSession();
            Query q = session.getNamedQuery("listar_servicos");
            coll = q.list();
        }catch (HibernateException e) {
            throw new ApplicationException("mensagem.erro.configuracao.obter", e);
        }catch (Exception e) {
            // Non-Hibernate failures use the constructor with the extra argument 1, unlike the
            // Hibernate branch.
            throw new ApplicationException("mensagem.erro.configuracao.obter", e, 1);
        }finally {
            try {
                HibernateUtil.closeSession();
            } catch (Exception e) {
                log.error("Erro ao Fechar Conexao com o Hibernate: " , e);
            }
        }
        return coll;
    }


}
